/*
 * Suspend lambda that takes the UserBelvoTo carried by a SelectUserBelvoTo, hands it to the view
 * model's dietTypeMutable through j, and then calls UserInfoViewModel.recalculateDailyPlan. No
 * cast is needed, because the constructor already takes the concrete SelectUserBelvoTo type.
 */
package app.profile;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishUnitLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel this$0;
    public final SelectUserBelvoTo $tempOp;

    public PublishUnitLambda(UserInfoViewModel userInfoViewModel, SelectUserBelvoTo selectUserBelvoTo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInfoViewModel;
        this.$tempOp = selectUserBelvoTo;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PublishUnitLambda(this.this$0, this.$tempOp, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PublishUnitLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.dietTypeMutable.j(this.$tempOp.userBelvoTo);
        // Runs only after j returns, so the recalculation follows the new choice being handed
        // over.
        UserInfoViewModel.recalculateDailyPlan(this.this$0);
        return Unit.INSTANCE;
    }
}
