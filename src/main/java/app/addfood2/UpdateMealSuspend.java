/*
 * Stores the selected food's mealWithAmounts in the view model's _pendingMessage. It is the first
 * of the four lambdas LaunchLoadersSuspend hands off for an UpdateFoodEvent. create ignores its
 * first argument and reuses the same view model and food.
 */
package app.addfood2;

import Dc.L0_2;

import app.selection.ui.SelectedFood;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateMealSuspend extends cb.j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final SelectedFood selectedFood;

    public UpdateMealSuspend(AddFoodViewModel addFoodViewModel, SelectedFood selectedFood, ab.b_2 continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.selectedFood = selectedFood;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        return new UpdateMealSuspend(this.viewModel, this.selectedFood, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateMealSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 _pendingMessage = this.viewModel._pendingMessage;
        Object value;
        do {
            // Retries until i returns true for the value just read and mealWithAmounts. The food
            // field is final, so every try passes the same meal object.
            value = _pendingMessage.getValue();
        } while (!_pendingMessage.i(value, this.selectedFood.mealWithAmounts));
        return Unit.INSTANCE;
    }
}
