package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ac.F_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

/**
 * Coroutine body that hands the selected user activity to weightActivityIdSource; it never
 * suspends and returns Unit.
 */
public final class SetStateLambda extends j_2 implements Function2 {
    public final SelectUserActivity measurement;
    public final CalorieViewModel viewModel;

    public SetStateLambda(CalorieViewModel calorieViewModel, SelectUserActivity selectUserActivity, b_2 completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.measurement = selectUserActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStateLambda) create((F_2) obj, (b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.weightActivityIdSource.j(this.measurement.userActivity);
        return Unit.INSTANCE;
    }

    @Override
    public final b_2 create(Object obj, b_2 completion) {
        return new SetStateLambda(this.viewModel, this.measurement, completion);
    }
}
