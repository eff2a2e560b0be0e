/*
 * Coroutine body that writes false into the view model's _isLoadingState. create makes a new copy
 * bound to the same view model, and invoke runs it once without suspending. AutoResizeToggle hands
 * a new instance of this body, together with its scope, to I_2.o when it finds the loading flag
 * set.
 */
package app.addfood;

import kotlinx.coroutines.CoroutineScope;
import Dc.L0_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearLoadingFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose loading flag is cleared; it is the only state this body holds.
     */
    public final AddFoodViewModel viewModel;

    public ClearLoadingFlag(AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ClearLoadingFlag(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearLoadingFlag) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        L0_2 stateFlowImpl = this.viewModel._isLoadingState;
        // Rereads the value each pass and calls i with it and Boolean.FALSE until i returns true;
        // the target is always false whatever was stored.
        do {
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.i(value, Boolean.FALSE));
        return Unit.INSTANCE;
    }
}
