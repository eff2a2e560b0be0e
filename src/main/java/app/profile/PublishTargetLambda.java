/*
 * Suspend lambda that reads the double value of a BmiEvent, boxes it and passes it to the view
 * model's weightMutable, then calls UserInfoViewModel.recalculateDailyPlan. The event arrives
 * typed as OnboardEvent2 and is cast only when the body runs.
 */
package app.profile;

import Dc.L0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishTargetLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel this$0;
    public final OnboardEvent2 $opWeight;

    public PublishTargetLambda(UserInfoViewModel userInfoViewModel, OnboardEvent2 event, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
        this.$opWeight = event;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PublishTargetLambda(this.this$0, this.$opWeight, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PublishTargetLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 mutableStateFlow = this.this$0.weightMutable;
        // A non-BmiEvent throws ClassCastException here, so neither weightMutable nor the plan is
        // touched.
        Double valueOf = new Double(((BmiEvent) this.$opWeight).value);
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, valueOf);
        // The recalculation comes after the k call, in the same order as the other publish lambdas
        // that recalculate.
        UserInfoViewModel.recalculateDailyPlan(this.this$0);
        return Unit.INSTANCE;
    }
}
