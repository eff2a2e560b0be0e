package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.notification2.UnitConverter;

/**
 * Suspend lambda that maps each Double emission to a formatted label string, or to null when the
 * emission is null.
 */
public final class DoubleValueLabelCollector extends cb.j_2 implements Function2 {
    public Object value;

    public final MyMealsViewModel viewModel;

    public DoubleValueLabelCollector(MyMealsViewModel viewModel, ab.b_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ab.b_2 create(Object value, ab.b_2 completion) {
        // Each call gets its own instance, so a captured value never leaks between emissions.
        DoubleValueLabelCollector collector = new DoubleValueLabelCollector(this.viewModel, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DoubleValueLabelCollector) this.create((Double) value, (ab.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final bb.a_2 coroutineSuspended = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Double n = (Double) this.value;
        // Null stays null instead of being formatted.
        if (n == null) {
            return null;
        }
        return this.viewModel.context.getString(2132017908, new Object[]{UnitConverter.formatDouble(UnitConverter.INSTANCE, n.doubleValue())});
    }
}
