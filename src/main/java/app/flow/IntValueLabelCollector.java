/*
 * Turns each Integer it receives into a label, or into null for a null value. The int is converted
 * with String.valueOf and passed as the single format argument of string resource 2132017904
 * through the view model's context. The run never suspends.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntValueLabelCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument for one run, set by create and read in invokeSuspend.
     */
    public Object value;

    public final MyMealsViewModel viewModel;

    public IntValueLabelCollector(MyMealsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        IntValueLabelCollector collector = new IntValueLabelCollector(this.viewModel, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The Integer cast accepts null but throws ClassCastException for any other type.
        return ((IntValueLabelCollector) this.create((Integer) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Integer n = (Integer) this.value;
        if (n == null) {
            return null;
        }
        int nValue = n.intValue();
        // Example: an input of 250 is passed to getString as the text "250".
        return this.viewModel.getContext().getString(2132017904, new Object[]{String.valueOf(nValue)});
    }
}
