package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import scopes.LifecycleScopeUtil;

/**
 * Suspend lambda that starts collecting the fragment view model's `isLoading` and `defaultStep` flows
 * in the scope it receives.
 */
public final class OnboardObserveFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final OnboardFragment fragment;

    public OnboardObserveFunction(OnboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // The scope comes in as the argument, so each invocation gets its own instance that holds
        // that scope and the same fragment.
        OnboardObserveFunction function = new OnboardObserveFunction(this.fragment, completion);
        function.scope = scope;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OnboardObserveFunction) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        OnboardFragment onboardFragment = this.fragment;
        // Each flow gets its own OnboardStateCollector: kind 0 for `isLoading` and kind 1 for
        // `defaultStep`. Swapping the kinds would send each flow's values to the other handler.
        LifecycleScopeUtil.launchCollect(coroutineScope, onboardFragment.getViewModel().isLoading(), new OnboardStateCollector(onboardFragment, 0));
        LifecycleScopeUtil.launchCollect(coroutineScope, onboardFragment.getViewModel().getDefaultStep(), new OnboardStateCollector(onboardFragment, 1));
        // Returns Unit right after both launchCollect calls. Any later values are handled by the
        // collectors passed in.
        return Unit.INSTANCE;
    }
}
