/*
 * Renders a Double as text through string resource 2132017899, packaged as a suspend lambda of two
 * arguments that completes without suspending; each invoke creates a new copy carrying the number,
 * and that copy's invokeSuspend formats it with UnitConverter using the holder's context.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import app.notification2.UnitConverter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PercentLabelFormatter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MyMealsViewModel holder;

    public PercentLabelFormatter(MyMealsViewModel myMealsViewModel, Continuation continuation) {
        super(2, continuation);
        holder = myMealsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PercentLabelFormatter formatter = new PercentLabelFormatter(holder, continuation);
        formatter.value = obj;
        return formatter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Passing Unit.INSTANCE as the resume value lets the failure check in invokeSuspend pass,
        // so the body runs straight through.
        return ((PercentLabelFormatter) create((Double) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Double d = (Double) value;
        // No number means null comes back instead of text.
        if (d == null) {
            return null;
        }
        return holder.getContext().getString(2132017899, UnitConverter.INSTANCE.formatDouble(d.doubleValue()));
    }
}
