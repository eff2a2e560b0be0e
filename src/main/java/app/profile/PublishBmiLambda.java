/*
 * Suspend lambda that treats its OnboardEvent2 as a TargetEvent, boxes its double value, passes it
 * to the view model's weightUnitLabel and then calls UserInfoViewModel.recalculateDailyPlan. Each
 * start runs on a fresh copy built by create with the same view model and event.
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

public final class PublishBmiLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel this$0;
    public final OnboardEvent2 $opMaxHeight;

    public PublishBmiLambda(UserInfoViewModel userInfoViewModel, OnboardEvent2 event, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
        this.$opMaxHeight = event;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PublishBmiLambda(this.this$0, this.$opMaxHeight, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PublishBmiLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 mutableStateFlow = this.this$0.weightUnitLabel;
        // Any other event type throws ClassCastException here, which leaves weightUnitLabel
        // untouched and skips the recalculation.
        Double valueOf = new Double(((TargetEvent) this.$opMaxHeight).value);
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, valueOf);
        // Placed after the k call, so the recalculation follows the new value being handed over.
        UserInfoViewModel.recalculateDailyPlan(this.this$0);
        return Unit.INSTANCE;
    }
}
