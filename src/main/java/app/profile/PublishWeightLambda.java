/*
 * Suspend lambda that reads the int value of a WeightEvent, boxes it as an Integer and passes it
 * to the view model's heightWhole, then calls UserInfoViewModel.recalculateDailyPlan. create
 * ignores the scope it is given and copies the captured view model and event into a new instance.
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

public final class PublishWeightLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel this$0;
    public final OnboardEvent2 $opHeightWhole;

    public PublishWeightLambda(UserInfoViewModel userInfoViewModel, OnboardEvent2 event, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
        this.$opHeightWhole = event;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PublishWeightLambda(this.this$0, this.$opHeightWhole, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PublishWeightLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 mutableStateFlow = this.this$0.heightWhole;
        // Any OnboardEvent2 other than WeightEvent throws ClassCastException here, before
        // heightWhole is touched.
        Integer valueOf = new Integer(((WeightEvent) this.$opHeightWhole).value);
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, valueOf);
        // Follows the k call, so the recalculation comes after the new value is handed over.
        UserInfoViewModel.recalculateDailyPlan(this.this$0);
        return Unit.INSTANCE;
    }
}
