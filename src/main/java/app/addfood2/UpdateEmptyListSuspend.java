/*
 * Writes into _selectedFoods the result of the view model's selectedGroupsOf, called with the
 * selected food's mealWithAmounts and an empty list. Unlike RefreshListSuspend, the new value is
 * computed inside the retry loop. create keeps the same view model and food and ignores its first
 * argument.
 */
package app.addfood2;

import Dc.L0_2;

import app.selection.ui.SelectedFood;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class UpdateEmptyListSuspend extends cb.j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final SelectedFood selectedFood;

    public UpdateEmptyListSuspend(AddFoodViewModel addFoodViewModel, SelectedFood selectedFood, ab.b_2 continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.selectedFood = selectedFood;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        return new UpdateEmptyListSuspend(this.viewModel, this.selectedFood, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateEmptyListSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AddFoodViewModel addFoodViewModel = this.viewModel;
        L0_2 _selectedFoods = addFoodViewModel._selectedFoods;
        Object value;
        do {
            value = _selectedFoods.getValue();
        } while (!_selectedFoods.i(value, addFoodViewModel.selectedGroupsOf(this.selectedFood.mealWithAmounts, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
    }
}
