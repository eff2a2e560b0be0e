package app.addfood;

import Ac.F_2;
import Dc.L0_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.addfood.ModeAll;

/**
 * Coroutine body that writes the mode of an OtherDishesFilter action into _modeState.
 */
public final class ApplyData extends j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyData(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, b_2 continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final b_2 create(Object scope, b_2 continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyData(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyData) create((F_2) scope, (b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        L0_2 stateFlowImpl = this.viewModel._modeState;
        // $state must be an OtherDishesFilter; any other action type throws ClassCastException
        // here.
        ModeAll modeAll = ((OtherDishesFilter) this.$state).mode;
        // A single k call with null first; there is no read-and-retry loop here.
        stateFlowImpl.k(null, modeAll);
        return Unit.INSTANCE;
    }
}
