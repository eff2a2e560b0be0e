package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ac.F_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

/**
 * Coroutine body that publishes the step of a StepEvent to the view model; it never suspends, so
 * one call finishes it.
 */
public final class SetCaloriesLambda extends j_2 implements Function2 {
    public final StepEvent userBelvoToAction;
    public final CalorieViewModel viewModel;

    public SetCaloriesLambda(CalorieViewModel calorieViewModel, StepEvent stepEvent, b_2 completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.userBelvoToAction = stepEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCaloriesLambda) create((F_2) obj, (b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.defaultStep.k(null, new Integer(this.userBelvoToAction.step));
        return Unit.INSTANCE;
    }

    @Override
    public final b_2 create(Object obj, b_2 completion) {
        return new SetCaloriesLambda(this.viewModel, this.userBelvoToAction, completion);
    }
}
