/*
 * Suspend lambda that takes a ChangeHeightCm event, passes its cm value boxed as a Double to the
 * view model's heightMutable and then calls UserInfoViewModel.recalculateDailyPlan. create
 * rebuilds the lambda with the same view model and event for each start and ignores the scope
 * argument.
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

public final class PublishHeightLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel this$0;
    public final OnboardEvent2 $opHeightCm;

    public PublishHeightLambda(UserInfoViewModel userInfoViewModel, OnboardEvent2 event, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
        this.$opHeightCm = event;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PublishHeightLambda(this.this$0, this.$opHeightCm, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PublishHeightLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 heightMutable = this.this$0.heightMutable;
        // The cast fails with ClassCastException for any OnboardEvent2 other than ChangeHeightCm;
        // a cm of 170.5 goes in as Double 170.5.
        Double valueOf = new Double(((ChangeHeightCm) this.$opHeightCm).cm);
        heightMutable.getClass();
        heightMutable.k(null, valueOf);
        // Comes after the k call, so the recalculation follows the new height being handed over.
        UserInfoViewModel.recalculateDailyPlan(this.this$0);
        return Unit.INSTANCE;
    }
}
