/*
 * Coroutine body that flips the view model's scan state between loaded and empty. create gives
 * each launch a fresh instance with the same view model, and invoke runs it. invokeSuspend
 * performs one atomic flip and returns Unit without suspending.
 */
package app.food.update;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodViewModel viewModel;

    public ToggleStateJob(FoodViewModel foodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = foodViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleStateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the state is read.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow scanState = this.viewModel.scanState;
        // Only a ScanStateLoaded value becomes empty; any other value, empty or not, becomes
        // loaded. The new value is recomputed from each fresh read, so two concurrent toggles give
        // two flips.
        Object value;
        // Compare-and-set retry loop: flips between the loaded and the empty state
        while (!scanState.compareAndSet(value = scanState.getValue(), value instanceof ScanStateLoaded ? ScanStateEmpty.INSTANCE : ScanStateLoaded.INSTANCE)) {}
        return Unit.INSTANCE;
    }
}
