/*
 * A coroutine body that connects the onboarding weight screen to its view model. create keeps the
 * CoroutineScope it is given in value, and invokeSuspend passes three flows to
 * LifecycleScopeUtil.collectFlow in that scope. goalStatus goes to an OnboardStateCollector with
 * field 0, the unit mode to a UnitModeCollector, and weightText to an OnboardStateCollector with
 * field 1. invoke builds a new instance per call through create and runs it straight away, and the
 * body returns Unit without suspending.
 */
package app.onboard5;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.LifecycleScopeUtil;

public final class OnboardEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Onboard5Style2Fragment fragment;
    /**
     * Set only by create; invoke casts its first argument to CoroutineScope before that.
     */
    public Object value;

    public OnboardEventCollector(Onboard5Style2Fragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        OnboardEventCollector event = new OnboardEventCollector(fragment, continuation);
        event.value = value;
        return event;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        OnboardEventCollector event = (OnboardEventCollector) create((CoroutineScope) p1, (Continuation) p2);
        return event.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Onboard5Style2Fragment fragment = this.fragment;
        // Field codes must match the value types OnboardStateCollector casts to: 0 expects
        // WeightGoalStatus and 1 expects String.
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getViewModel().goalStatus, new OnboardStateCollector(fragment, 0));
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getViewModel().getUnitMode(), new UnitModeCollector(fragment));
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getViewModel().weightText, new OnboardStateCollector(fragment, 1));
        return Unit.INSTANCE;
    }
}
