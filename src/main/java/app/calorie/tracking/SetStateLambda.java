/*
 * Coroutine body that copies the UserActivity from a SelectUserActivity event into the view
 * model's weight activity id holder and returns Unit without suspending. create ignores its scope
 * argument and makes a new instance with the same view model and event. invoke runs invokeSuspend
 * on that instance, so the work happens once per launch.
 */
package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectUserActivity measurement;
    public final CalorieViewModel viewModel;

    public SetStateLambda(CalorieViewModel calorieViewModel, SelectUserActivity selectUserActivity, Continuation completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.measurement = selectUserActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value stored is whatever getUserActivity returns, with no check before setValue.
        this.viewModel.getWeightActivityIdSource().setValue(this.measurement.getUserActivity());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetStateLambda(this.viewModel, this.measurement, completion);
    }
}
