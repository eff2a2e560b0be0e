/*
 * A two-argument suspend lambda that writes a fixed time into a FoodSearchViewModel's
 * timeMillisState: create copies the captured view model and time, invoke runs the copy, and
 * invokeSuspend stores the value and completes without suspending.
 */
package app.calories2;

import kotlin.coroutines.Continuation;
import flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import scopes.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFlowValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodSearchViewModel viewModel;
    public final long timeMillis;

    public SetFlowValueLambda(FoodSearchViewModel viewModel, long timeMillis, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused; every copy writes the same timeMillis.
        return new SetFlowValueLambda(viewModel, timeMillis, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope, or the cast throws ClassCastException.
        return ((SetFlowValueLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow state = this.viewModel.timeMillisState;
        // Replace the stored time, retrying until the compare-and-set succeeds
        Object current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, new Long(this.timeMillis)));
        return Unit.INSTANCE;
    }
}
