/*
 * A two-argument suspend lambda that reads the selected food from an UpdateFoodEvent and passes
 * four suspend lambdas to Ac.I_2.o on the scope it was invoked with. The four are
 * UpdateMealSuspend, UpdateTitleSuspend, UpdateGroupSuspend and UpdateEmptyListSuspend, each built
 * with the same view model and food. Between them they write _pendingMessage, _keywordState,
 * _selectedGroupState and _selectedFoods.
 */
package app.addfood2;

import app.selection.ui.SelectedFood;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchLoadersSuspend extends cb.j_2 implements Function2 {
    public Object scope;
    public final FoodEvent action;
    public final AddFoodViewModel viewModel;

    public LaunchLoadersSuspend(ab.b_2 continuation, FoodEvent foodEvent, AddFoodViewModel addFoodViewModel) {
        super(2, continuation);
        this.action = foodEvent;
        this.viewModel = addFoodViewModel;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        LaunchLoadersSuspend launchLoadersSuspend = new LaunchLoadersSuspend(continuation, this.action, this.viewModel);
        // The scope given to create is kept here because invokeSuspend casts it back to Ac.F_2 and
        // passes it to all four calls.
        launchLoadersSuspend.scope = obj;
        return launchLoadersSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchLoadersSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Ac.F_2 coroutineScope = (Ac.F_2) this.scope;
        // The cast needs action to be an UpdateFoodEvent; any other FoodEvent throws
        // ClassCastException here before anything is handed off.
        UpdateFoodEvent foodEvent = (UpdateFoodEvent) this.action;
        AddFoodViewModel addFoodViewModel = this.viewModel;
        SelectedFood selectedFood = foodEvent.foodSelected;
        // All four calls use the same scope and pass null, null and 3 for the other arguments.
        Ac.I_2.o(coroutineScope, null, null, new UpdateMealSuspend(addFoodViewModel, selectedFood, null), 3);
        Ac.I_2.o(coroutineScope, null, null, new UpdateTitleSuspend(addFoodViewModel, selectedFood, null), 3);
        Ac.I_2.o(coroutineScope, null, null, new UpdateGroupSuspend(addFoodViewModel, selectedFood, null), 3);
        Ac.I_2.o(coroutineScope, null, null, new UpdateEmptyListSuspend(addFoodViewModel, selectedFood, null), 3);
        return Unit.INSTANCE;
    }
}
