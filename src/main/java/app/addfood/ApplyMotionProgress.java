/*
 * Coroutine body that stores the progress float of an UpdateMotionProgress action in the state
 * flow returned by getProgressState. create copies the action and view model into a new instance,
 * and invoke runs it straight through; it does not suspend and returns Unit.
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

public final class ApplyMotionProgress extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyMotionProgress(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyMotionProgress(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyMotionProgress) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlowImpl = this.viewModel.getProgressState();
        // $state must be an UpdateMotionProgress; any other action type throws ClassCastException
        // here.
        float progress = ((UpdateMotionProgress) this.$state).progress;
        // Retries compareAndSet with a freshly read value until it succeeds; the boxed Float is
        // compared with equals, so a move from 0.0f to -0.0f counts as a change, while the same
        // float again does not.
        do {
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.compareAndSet(value, new Float(progress)));
        return Unit.INSTANCE;
    }
}
