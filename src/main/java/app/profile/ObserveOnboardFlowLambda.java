/*
 * Suspend lambda that wires OnboardStyle2Fragment's view model to the fragment. In the scope
 * stored by create, it starts collection of the ready flow and of the step index flow, each with
 * its own OnboardStyle2Collector. It returns Unit.INSTANCE right after the two launchCollect
 * calls.
 */
package app.profile;

import kotlinx.coroutines.CoroutineScope;
import scopes.LifecycleScopeUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveOnboardFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope passed to create; invokeSuspend casts it back to CoroutineScope, so it must be one.
     */
    public Object L$0;
    public final OnboardStyle2Fragment this$0;

    public ObserveOnboardFlowLambda(OnboardStyle2Fragment onboardStyle2Fragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = onboardStyle2Fragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ObserveOnboardFlowLambda onboardFlowLambda = new ObserveOnboardFlowLambda(this.this$0, continuation);
        onboardFlowLambda.L$0 = obj;
        return onboardFlowLambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveOnboardFlowLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Both collectors get the same fragment and differ only in the second argument: 0 for the
        // ready flow and 1 for the step index. Keep each number paired with its flow, and note
        // that getViewModel is called anew for each line.
        LifecycleScopeUtil.launchCollect(coroutineScope, this.this$0.getViewModel().getReadyFlow(), new OnboardStyle2Collector(this.this$0, 0));
        LifecycleScopeUtil.launchCollect(coroutineScope, this.this$0.getViewModel().getStepIndexMutable(), new OnboardStyle2Collector(this.this$0, 1));
        return Unit.INSTANCE;
    }
}
