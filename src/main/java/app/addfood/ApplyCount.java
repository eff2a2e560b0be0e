package app.addfood;

import kotlinx.coroutines.CoroutineScope;
import Dc.L0_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes the id of an ItemWithId action into _selectedFoodIdState.
 */
public final class ApplyCount extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyCount(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyCount(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyCount) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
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
