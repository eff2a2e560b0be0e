/*
 * Coroutine body that checks, through NotificationHelper and the MainViewModel's context, whether
 * notification permission is granted. It writes the result as a Boolean into the model's mutable
 * state flow. Each invoke builds a fresh copy bound to the same view model and runs the check
 * once, without suspending.
 */
package app.main;

import app.notification2.NotificationHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class ShowStatusCoroutine extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;

    public ShowStatusCoroutine(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowStatusCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        StateFlowImpl mutableStateFlow = mainViewModel.mutableState;
        String[] strArr = NotificationHelper.requiredPermissions;
        Boolean boolValueOf = Boolean.valueOf(NotificationHelper.hasNotificationPermission(mainViewModel.context));
        mutableStateFlow.getClass();
        // A StateFlow emits only distinct values, so writing the same Boolean as before leaves
        // collectors unnotified.
        mutableStateFlow.updateState(null, boolValueOf);
        return Unit.INSTANCE;
    }
}
