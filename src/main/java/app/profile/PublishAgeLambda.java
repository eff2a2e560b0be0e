/*
 * Suspend lambda that takes an OnboardEvent2, reads its int value as an AgeEvent, hands it to the
 * view model's heightFraction and then calls UserInfoViewModel.recalculateDailyPlan. create
 * ignores its argument and copies both captured references into a new instance.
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

public final class PublishAgeLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel this$0;
    public final OnboardEvent2 $opHeightFraction;

    public PublishAgeLambda(UserInfoViewModel userInfoViewModel, OnboardEvent2 event, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
        this.$opHeightFraction = event;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PublishAgeLambda(this.this$0, this.$opHeightFraction, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PublishAgeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 mutableStateFlow = this.this$0.heightFraction;
        // The event must be an AgeEvent; any other OnboardEvent2 throws ClassCastException before
        // anything is changed.
        Integer valueOf = new Integer(((AgeEvent) this.$opHeightFraction).value);
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, valueOf);
        // Runs only after the k call returns, so the recalculation comes after the new value is
        // passed on.
        UserInfoViewModel.recalculateDailyPlan(this.this$0);
        return Unit.INSTANCE;
    }
}
