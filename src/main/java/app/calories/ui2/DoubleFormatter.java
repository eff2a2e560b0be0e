/*
 * Coroutine mapping step that turns a nullable Double into a localized label. create stores the
 * incoming amount on a new instance, and invokeSuspend reads it back. invokeSuspend formats the
 * number with UnitConverter and passes the text as the single argument to a string resource taken
 * from the view model's context. A null amount yields null instead of a label.
 */
package app.calories.ui2;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.notification2.UnitConverter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class DoubleFormatter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel wrapper;
    /**
     * Set only by create and read once by invokeSuspend; may be null.
     */
    public Object value;

    public DoubleFormatter(HomeViewModel wrapper, Continuation continuation) {
        super(2, continuation);
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object amount, Object completion) {
        return ((DoubleFormatter) this.create((Double) amount, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object amount, Continuation completion) {
        DoubleFormatter formatter = new DoubleFormatter(this.wrapper, completion);
        formatter.value = amount;
        return formatter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Double amount = (Double) this.value;
        Object label;
        if (amount != null) {
            double doubleValue = amount;
            Context context = this.wrapper.resourcesContext();
            // The formatted number text, not the raw double, is the only format argument given to
            // the resource.
            Object[] args = new Object[]{UnitConverter.INSTANCE.formatDouble(doubleValue)};
            label = context.getString(2132017899, args);
        } else {
            label = null;
        }

        return label;
    }
}
