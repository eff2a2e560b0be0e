package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ac.F_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

/**
 * Coroutine body that hands the selected calorie mode to belvoToSource; it never suspends and
 * returns Unit.
 */
public final class SetFlagLambda extends j_2 implements Function2 {
    public final SelectUserBelvoTo achieve;
    public final CalorieViewModel viewModel;

    public SetFlagLambda(CalorieViewModel calorieViewModel, SelectUserBelvoTo selectUserBelvoTo, b_2 completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.achieve = selectUserBelvoTo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagLambda) create((F_2) obj, (b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.belvoToSource.j(this.achieve.userBelvoTo);
        return Unit.INSTANCE;
    }

    @Override
    public final b_2 create(Object obj, b_2 completion) {
        return new SetFlagLambda(this.viewModel, this.achieve, completion);
    }
}
