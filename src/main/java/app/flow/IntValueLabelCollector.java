package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Maps each Integer emission to a label string, or to null for a null emission.
 */
public final class IntValueLabelCollector extends cb.j_2 implements Function2 {
    public Object value;

    public final MyMealsViewModel viewModel;

    public IntValueLabelCollector(MyMealsViewModel viewModel, ab.b_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ab.b_2 create(Object value, ab.b_2 completion) {
        IntValueLabelCollector collector = new IntValueLabelCollector(this.viewModel, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((IntValueLabelCollector) this.create((Integer) value, (ab.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final bb.a_2 coroutineSuspended = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Integer n = (Integer) this.value;
        if (n == null) {
            return null;
        }
        int nValue = n.intValue();
        // The integer goes in as plain decimal text with no unit formatting. For example, 250
        // becomes "250" inside the resource string.
        return this.viewModel.context.getString(2132017904, new Object[]{String.valueOf(nValue)});
    }
}
