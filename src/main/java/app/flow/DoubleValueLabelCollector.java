/*
 * Turns each Double it receives into a label string, or into null when the value is null. A
 * non-null value is formatted by UnitConverter.formatDouble, and the result becomes the single
 * format argument of string resource 2132017908, looked up through the view model's context.
 * invokeSuspend contains no suspending call, so every run finishes at once and returns the string.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.notification2.UnitConverter;

public final class DoubleValueLabelCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument for one run; create sets it on a fresh instance and invokeSuspend reads
     * it back.
     */
    public Object value;

    public final MyMealsViewModel viewModel;

    public DoubleValueLabelCollector(MyMealsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        DoubleValueLabelCollector collector = new DoubleValueLabelCollector(this.viewModel, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The Double cast lets null through but throws ClassCastException for any other type.
        return ((DoubleValueLabelCollector) this.create((Double) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure; invoke always passes Unit, so that path
        // continues.
        ResultKt.throwOnFailure(o);
        final Double n = (Double) this.value;
        if (n == null) {
            return null;
        }
        return this.viewModel.getContext().getString(2132017908, new Object[]{UnitConverter.INSTANCE.formatDouble(n.doubleValue())});
    }
}
