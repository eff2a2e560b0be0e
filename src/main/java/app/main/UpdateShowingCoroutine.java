/*
 * Coroutine body that copies the flag from a SetShowing event into LoadingViewModel's loading
 * state flow. It runs in one step without suspending. create rebuilds the object with the same
 * view model and event, so each invoke works on a fresh copy.
 */
package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class UpdateShowingCoroutine extends SuspendLambda implements Function2 {
    public final LoadingViewModel viewModel;
    public final SetShowing state;

    public UpdateShowingCoroutine(LoadingViewModel loadingViewModel, SetShowing setShowing, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loadingViewModel;
        this.state = setShowing;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateShowingCoroutine(this.viewModel, this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateShowingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadingViewModel loadingViewModel = this.viewModel;
        // The state flow emits only on change, so sending SetShowing(true) twice in a row notifies
        // collectors once.
        Boolean boolValueOf = Boolean.valueOf(this.state.isShowing);
        StateFlowImpl mutableStateFlow = loadingViewModel.loading;
        mutableStateFlow.getClass();
        mutableStateFlow.updateState(null, boolValueOf);
        return Unit.INSTANCE;
    }
}
