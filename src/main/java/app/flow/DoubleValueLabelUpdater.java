package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.notification2.UnitConverter;

/**
 * Maps a Double from the view model to a label. UnitConverter formats the number, then the same
 * string resource as DoubleValueLabelCollector wraps it.
 */
public final class DoubleValueLabelUpdater extends cb.j_2 implements Function2 {
    public Object value;

    public final MyMealsViewModel viewModel;

    public DoubleValueLabelUpdater(MyMealsViewModel viewModel, ab.b_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ab.b_2 create(Object value, ab.b_2 completion) {
        DoubleValueLabelUpdater updater = new DoubleValueLabelUpdater(this.viewModel, completion);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DoubleValueLabelUpdater) this.create((Double) value, (ab.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final bb.a_2 coroutineSuspended = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Double n = (Double) this.value;
        // A null value gives no label, and the resource is never looked up.
        if (n == null) {
            return null;
        }
        return this.viewModel.context.getString(2132017908, new Object[]{UnitConverter.formatDouble(UnitConverter.INSTANCE, n.doubleValue())});
    }
}
