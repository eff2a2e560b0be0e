/*
 * Coroutine body that hands three flows from MainActivity's view models to
 * LifecycleScopeUtil.launchCollect, all with the scope it receives. The notification model's user
 * info flow goes to the shared UserInfoLogger. That model's state flow goes to a
 * MainStateCollector with index 0, and the app model's tutorial state flow goes to one with index
 * 1. create stores the scope in value, so invoke must pass through create before invokeSuspend
 * reads it.
 */
package app.main;

import scopes.LifecycleScopeUtil;
import app.tutorial.TutorialViewModel;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ObserveStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MainActivity activity;

    public ObserveStateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveStateCoroutine observeStateCoroutine = new ObserveStateCoroutine(this.activity, continuation);
        observeStateCoroutine.value = obj;
        return observeStateCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Non-null only on an instance built by create, which set value to the received scope.
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        int i = MainActivity.INITIAL_STATE;
        MainActivity mainActivity = this.activity;
        // All three calls receive the same scope, so each collection is tied to the one scope
        // passed to create.
        LifecycleScopeUtil.launchCollect(coroutineScope, mainActivity.getNotificationViewModel().userInfoFlow, UserInfoLogger.instance);
        LifecycleScopeUtil.launchCollect(coroutineScope, mainActivity.getNotificationViewModel().getState(), new MainStateCollector(mainActivity, 0));
        LifecycleScopeUtil.launchCollect(coroutineScope, mainActivity.getAppViewModel().getTutorialStateFlow(), new MainStateCollector(mainActivity, 1));
        return Unit.INSTANCE;
    }
}
