/*
 * Coroutine block that turns a nullable Double percentage into a localised label: the number is
 * formatted by UnitConverter and inserted as the single format argument of a string resource,
 * resolved through the view model's resources context. A null value yields null rather than a
 * string.
 */
package app.calories.ui2;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.notification2.UnitConverter;

public final class PercentLabelMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final HomeViewModel holder;

    public PercentLabelMapper(HomeViewModel holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    /**
     * The new instance keeps the same view model and takes the incoming value, so each invocation
     * formats its own argument without touching earlier ones.
     */
    public final Continuation create(Object value, Continuation completion) {
        PercentLabelMapper mapper = new PercentLabelMapper(this.holder, completion);
        mapper.value = value;
        return mapper;
    }

    public final Object invoke(Object value, Object completion) {
        return ((PercentLabelMapper)this.create((Double)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // value is set only through create; invoke casts its argument to Double, so other types
        // fail there before reaching this point.
        Double percent = (Double)this.value;
        if (percent != null) {
            Object[] args = new Object[1];
            double percentValue = percent.doubleValue();
            Context context = this.holder.resourcesContext();
            args[0] = UnitConverter.INSTANCE.formatDouble(percentValue);
            return context.getString(2132017899, args);
        }
        return null;
    }
}
