package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ac.F_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

/**
 * Coroutine body that writes the selected week, boxed, to pendingActionSource; it never suspends
 * and returns Unit.
 */
public final class SetIntLambda extends j_2 implements Function2 {
    public final SelectWeekEvent lifestyle;
    public final CalorieViewModel viewModel;

    public SetIntLambda(CalorieViewModel calorieViewModel, SelectWeekEvent selectWeekEvent, b_2 completion) {
        super(2, completion);
        this.viewModel = calorieViewModel;
        this.lifestyle = selectWeekEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetIntLambda) create((F_2) obj, (b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.pendingActionSource.k(null, new Integer(this.lifestyle.week));
        return Unit.INSTANCE;
    }

    @Override
    public final b_2 create(Object obj, b_2 completion) {
        return new SetIntLambda(this.viewModel, this.lifestyle, completion);
    }
}
