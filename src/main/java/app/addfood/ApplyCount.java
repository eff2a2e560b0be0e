package app.addfood;

import Ac.F_2;
import Dc.L0_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes the id of an ItemWithId action into _selectedFoodIdState.
 */
public final class ApplyCount extends j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyCount(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, b_2 continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final b_2 create(Object scope, b_2 continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyCount(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyCount) create((F_2) scope, (b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        L0_2 stateFlowImpl = this.viewModel._selectedFoodIdState;
        // $state must be an ItemWithId; any other action type throws ClassCastException here.
        int id = ((ItemWithId) this.$state).id;
        Integer num = new Integer(id);
        // A single k call with null first; there is no read-and-retry loop here.
        stateFlowImpl.k(null, num);
        return Unit.INSTANCE;
    }
}
