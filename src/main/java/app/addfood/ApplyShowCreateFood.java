/*
 * Coroutine body that writes the isShow flag of a SetShowCreateFoodCustom action into the state
 * flow returned by getShowCreateFoodState. create makes a copy with the same action and view
 * model, and invoke runs that copy's invokeSuspend once; it never suspends and returns Unit.
 */
package app.addfood;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyShowCreateFood extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyShowCreateFood(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyShowCreateFood(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyShowCreateFood) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlowImpl = this.viewModel.getShowCreateFoodState();
        // $state must be a SetShowCreateFoodCustom; any other action type throws
        // ClassCastException before the flow is changed.
        boolean isShow = ((SetShowCreateFoodCustom) this.$state).isShow;
        // Rereads the value and retries compareAndSet until it succeeds; since the result ignores
        // the old value, the end state equals isShow.
        do {
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.compareAndSet(value, Boolean.valueOf(isShow)));
        return Unit.INSTANCE;
    }
}
