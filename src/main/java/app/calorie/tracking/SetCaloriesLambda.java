/*
 * Coroutine body that writes the step carried by a StepEvent into the view model's default step
 * holder and returns Unit without suspending. create ignores its scope argument and copies the
 * view model and event into a new instance with the given completion. invoke then runs that copy,
 * so each launch works on a fresh object.
 */
package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetCaloriesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StepEvent userBelvoToAction;
    public final CalorieViewModel viewModel;

    public SetCaloriesLambda(CalorieViewModel calorieViewModel, StepEvent stepEvent, Continuation completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.userBelvoToAction = stepEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCaloriesLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event's int step is boxed into an Integer before it is stored.
        this.viewModel.getDefaultStep().setValue(new Integer(this.userBelvoToAction.step));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetCaloriesLambda(this.viewModel, this.userBelvoToAction, completion);
    }
}
