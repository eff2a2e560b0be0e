/*
 * Suspend lambda that reads the year of a ChangeYear event and passes it boxed to the view model's
 * ageMutable. Unlike most other publish lambdas, it does not call recalculateDailyPlan.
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

public final class PublishYearLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel this$0;
    public final OnboardEvent $opYear;

    /**
     * The parameter order here is continuation, event, view model, the reverse of the other
     * publish lambdas. create follows the same order, so change both together.
     */
    public PublishYearLambda(Continuation continuation, OnboardEvent onboardEvent, UserInfoViewModel userInfoViewModel) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
        this.$opYear = onboardEvent;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UserInfoViewModel userInfoViewModel = this.this$0;
        return new PublishYearLambda(continuation, this.$opYear, userInfoViewModel);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PublishYearLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 ageMutable = this.this$0.ageMutable;
        // An OnboardEvent that is not a ChangeYear throws ClassCastException here; year 1990 goes
        // in as Integer 1990.
        Integer valueOf = new Integer(((ChangeYear) this.$opYear).year);
        ageMutable.getClass();
        ageMutable.k(null, valueOf);
        return Unit.INSTANCE;
    }
}
