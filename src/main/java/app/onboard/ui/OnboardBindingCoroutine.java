/*
 * Suspend lambda that, run in a coroutine scope, subscribes the onboarding fragment's views to
 * eight UserInfoViewModel flows plus goalState. Each flow goes to LifecycleScopeUtil.launchCollect
 * with a collector in that scope. The index given to each OnboardFlowCollector decides which views
 * its values update, so the 0 to 7 order here must stay in step with that collector's switch.
 */
package app.onboard.ui;

import androidx.lifecycle.ViewModelLazy;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment;

import app.profile.UserInfoViewModel;

import scopes.LifecycleScopeUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OnboardBindingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver stored by create: the CoroutineScope the body runs in.
     */
    public Object value;

    public final com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment fragment;

    public OnboardBindingCoroutine(com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment onboard14Style2Fragment, Continuation continuation) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.fragment = onboard14Style2Fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh copy bound to the given scope and runs its body at once
        // with Unit as the resume value.
        return ((OnboardBindingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OnboardBindingCoroutine onboardBindingCoroutine = new OnboardBindingCoroutine(this.fragment, continuation);
        onboardBindingCoroutine.value = obj;
        return onboardBindingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the body has no suspension points, so this is its
        // only resume.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment onboard14Style2Fragment = this.fragment;
        // ViewModelLazy creates the view model once, so each getValue call returns the same
        // instance and all flows come from it.
        LifecycleScopeUtil.launchCollect(coroutineScope, ((UserInfoViewModel) onboard14Style2Fragment.viewModel.getValue()).dailyTargetFlow, new OnboardFlowCollector(onboard14Style2Fragment, 0));
        ViewModelLazy viewModel = onboard14Style2Fragment.viewModel;
        CoroutineScope coroutineScope2 = coroutineScope;
        // goalState uses a separate BelvoToCollector rather than an indexed OnboardFlowCollector.
        LifecycleScopeUtil.launchCollect(coroutineScope2, ((UserInfoViewModel) viewModel.getValue()).goalState, new BelvoToCollector(onboard14Style2Fragment));
        LifecycleScopeUtil.launchCollect(coroutineScope2, ((UserInfoViewModel) viewModel.getValue()).bmiDisplayFlow, new OnboardFlowCollector(onboard14Style2Fragment, 1));
        LifecycleScopeUtil.launchCollect(coroutineScope2, ((UserInfoViewModel) viewModel.getValue()).canContinueFlow, new OnboardFlowCollector(onboard14Style2Fragment, 2));
        LifecycleScopeUtil.launchCollect(coroutineScope2, ((UserInfoViewModel) viewModel.getValue()).previewFlow, new OnboardFlowCollector(onboard14Style2Fragment, 3));
        LifecycleScopeUtil.launchCollect(coroutineScope2, ((UserInfoViewModel) viewModel.getValue()).savedPlanFlow, new OnboardFlowCollector(onboard14Style2Fragment, 4));
        LifecycleScopeUtil.launchCollect(coroutineScope2, ((UserInfoViewModel) viewModel.getValue()).targetRangeFlow, new OnboardFlowCollector(onboard14Style2Fragment, 5));
        LifecycleScopeUtil.launchCollect(coroutineScope2, ((UserInfoViewModel) viewModel.getValue()).weeklyTargetFlow, new OnboardFlowCollector(onboard14Style2Fragment, 6));
        LifecycleScopeUtil.launchCollect(coroutineScope2, ((UserInfoViewModel) viewModel.getValue()).monthlyTargetFlow, new OnboardFlowCollector(onboard14Style2Fragment, 7));
        // Returns Unit without ever returning COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }
}
