/*
 * Turns each Double it receives into a label string, or into null for a null value. It uses the
 * same resource id 2132017908 and the same UnitConverter.formatDouble formatting as
 * DoubleValueLabelCollector. There is no suspension point, so each run returns the formatted
 * string directly.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.notification2.UnitConverter;

public final class DoubleValueLabelUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument for one run; create stores it on a new instance and invokeSuspend reads
     * it.
     */
    public Object value;

    public final MyMealsViewModel viewModel;

    public DoubleValueLabelUpdater(MyMealsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        DoubleValueLabelUpdater updater = new DoubleValueLabelUpdater(this.viewModel, completion);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call goes through create, so this instance's own value field is never overwritten.
        // The cast rejects any non-Double except null.
        return ((DoubleValueLabelUpdater) this.create((Double) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Double n = (Double) this.value;
        // A null input produces a null label instead of formatting a missing number.
        if (n == null) {
            return null;
        }
        return this.viewModel.getContext().getString(2132017908, new Object[]{UnitConverter.INSTANCE.formatDouble(n.doubleValue())});
    }
}
