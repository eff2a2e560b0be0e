/*
 * Coroutine body that sets the view model's flagFlow to false, then completes without suspending.
 */
package app.ui.editfood;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditFoodViewModel viewModel;

    public ResetFlagCoroutine(EditFoodViewModel editFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editFoodViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, since invokeSuspend needs only the view model.
        return new ResetFlagCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any change to the flag.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.flagFlow;
        Object expected;
        // Atomically replace the current value with false
        do {
            expected = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(expected, Boolean.FALSE));
        return Unit.INSTANCE;
    }
}
