/*
 * create ignores the scope argument and builds a new instance carrying the same view model and
 * SelectUserBelvoTo with the new completion. invoke then runs invokeSuspend on that copy. The
 * event is read only through getUserBelvoTo, and whatever that returns is stored without a check.
 */
package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that hands the selected calorie mode to belvoToSource; it never suspends and
 * returns Unit.
 */
public final class SetFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Event and view model are fixed at construction and final, so every copy made by create
     * shares the same two objects.
     */
    public final SelectUserBelvoTo achieve;
    public final CalorieViewModel viewModel;

    public SetFlagLambda(CalorieViewModel calorieViewModel, SelectUserBelvoTo selectUserBelvoTo, Continuation completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.achieve = selectUserBelvoTo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.getBelvoToSource().setValue(this.achieve.getUserBelvoTo());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetFlagLambda(this.viewModel, this.achieve, completion);
    }
}
