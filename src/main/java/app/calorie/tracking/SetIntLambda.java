/*
 * Coroutine body that stores the week from a SelectWeekEvent in the view model's pending action
 * holder and returns Unit without suspending. create discards its scope argument and returns a new
 * instance with the same view model and event. invoke runs invokeSuspend on that instance.
 */
package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetIntLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectWeekEvent lifestyle;
    public final CalorieViewModel viewModel;

    public SetIntLambda(CalorieViewModel calorieViewModel, SelectWeekEvent selectWeekEvent, Continuation completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.lifestyle = selectWeekEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetIntLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event's int week field is boxed to an Integer before it is stored; no range check is
        // made here.
        this.viewModel.getPendingActionSource().setValue(new Integer(this.lifestyle.week));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetIntLambda(this.viewModel, this.lifestyle, completion);
    }
}
