package app.calorie.tracking;

import Dc.L0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ac.F_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

public final class SetMealLambda extends j_2 implements Function2 {
    public final GenderAction achieveAction;
    public final CalorieViewModel viewModel;

    /**
     * Takes the action before the view model, unlike the sibling lambdas; create must keep this
     * order.
     */
    public SetMealLambda(GenderAction genderAction, CalorieViewModel calorieViewModel, b_2 completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.achieveAction = genderAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetMealLambda) create((F_2) obj, (b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The action is read as a ChangeYearEvent and its year is written to birthYear; the
        // getClass call makes a null birthYear fail before the write.
        L0_2 mutableStateFlow = this.viewModel.birthYear;
        Integer num = new Integer(((ChangeYearEvent) this.achieveAction).year);
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, num);
        return Unit.INSTANCE;
    }

    @Override
    public final b_2 create(Object obj, b_2 completion) {
        return new SetMealLambda(this.achieveAction, this.viewModel, completion);
    }
}
