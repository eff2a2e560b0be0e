/*
 * Coroutine body that takes a SetDataEmpty action and writes its isEmpty flag into the state flow
 * returned by isEditingState. create makes a copy with the same action and view model, and invoke
 * runs that copy to the end in one step, returning Unit without suspending.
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

public final class ApplyEmptyState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyEmptyState(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyEmptyState(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyEmptyState) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlowImpl = this.viewModel.isEditingState();
        // $state must be a SetDataEmpty; any other action type throws ClassCastException before
        // the flow is touched.
        boolean isEmpty = ((SetDataEmpty) this.$state).isEmpty;
        // Reads the current value and retries compareAndSet until no other writer has changed it
        // in between; because the new flag does not depend on the old one, the result matches a
        // plain set.
        do {
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.compareAndSet(value, Boolean.valueOf(isEmpty)));
        return Unit.INSTANCE;
    }
}
