/*
 * Suspend lambda that reads the step number from a ResultEvent, which must be a Step, and passes
 * it boxed to the view model's stepIndexMutable. Unlike most of the other publish lambdas, it does
 * not call recalculateDailyPlan afterwards.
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

public final class PublishCountLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel this$0;
    public final ResultEvent $opCount;

    public PublishCountLambda(UserInfoViewModel userInfoViewModel, ResultEvent resultEvent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
        this.$opCount = resultEvent;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PublishCountLambda(this.this$0, this.$opCount, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PublishCountLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 stepIndexMutable = this.this$0.stepIndexMutable;
        // A ResultEvent of any other kind throws ClassCastException here.
        Integer valueOf = new Integer(((Step) this.$opCount).step);
        stepIndexMutable.getClass();
        // The first argument is null, as in every other k call in these lambdas.
        stepIndexMutable.k(null, valueOf);
        return Unit.INSTANCE;
    }
}
