/*
 * Suspend lambda that takes the UserDietType from a SelectUserDietType and hands it to the view
 * model's selectedDietType through j. It does not recalculate the daily plan.
 */
package app.profile;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionSaveLambda extends SuspendLambda implements Function2 {
    public final UserInfoViewModel $viewModel;
    public final SelectUserDietType $selection;

    public SelectionSaveLambda(UserInfoViewModel userInfoViewModel, SelectUserDietType selection, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = userInfoViewModel;
        this.$selection = selection;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance holding the same view model and selection; the scope
        // argument is not kept.
        return new SelectionSaveLambda(this.$viewModel, this.$selection, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionSaveLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No cast is needed, since the field already has the concrete SelectUserDietType type.
        this.$viewModel.selectedDietType.j(this.$selection.userDietType);
        return Unit.INSTANCE;
    }
}
