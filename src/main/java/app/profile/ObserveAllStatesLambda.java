/*
 * Suspend lambda that, once started in a coroutine scope, connects ten of UserInfoViewModel's
 * flows to LogEmitter instances through LifecycleScopeUtil.collectIn. create stores the scope in
 * L$0 and invokeSuspend reads it back, so the body depends on create having run first, which
 * invoke ensures. The body returns Unit.INSTANCE right after issuing the ten calls.
 */
package app.profile;

import kotlinx.coroutines.CoroutineScope;
import util.LifecycleScopeUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveAllStatesLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope handed to create; it stays null on an instance built only by the
     * constructor.
     */
    public Object L$0;
    /**
     * The view model whose flows are observed.
     */
    public final UserInfoViewModel this$0;

    public ObserveAllStatesLambda(UserInfoViewModel userInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance, so the captured scope is never shared between runs.
        ObserveAllStatesLambda observeAllStatesLambda = new ObserveAllStatesLambda(this.this$0, continuation);
        observeAllStatesLambda.L$0 = obj;
        return observeAllStatesLambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveAllStatesLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Each pairing must give a LogEmitter whose emit branch accepts the flow's value type, or
        // its cast fails on the first value. Change an emitter only together with its flow.
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.age, LogEmitter.AGE);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.gender, LogEmitter.GENDER);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.heightFlow, LogEmitter.WEIGHT);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.weightFlow, LogEmitter.TARGET_WEIGHT);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.validationFlow, LogEmitter.HEIGHT);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.activityLevelState, LogEmitter.ACTIVITY);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.dietTypeState, LogEmitter.CALORIES_MODE);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.pendingFlow, LogEmitter.GOAL_WEIGHT);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.goalState, LogEmitter.DIET_TYPE);
        LifecycleScopeUtil.collectIn(coroutineScope, this.this$0.stepState, LogEmitter.ALLERGIES);
        return Unit.INSTANCE;
    }
}
