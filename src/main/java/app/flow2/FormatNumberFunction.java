/*
 * Suspend function that maps a number to text. invoke unboxes its argument to a double, create
 * copies that double into a new instance, and invokeSuspend returns UnitConverter.parseAndFormat
 * applied to the double's String.valueOf form.
 */
package app.flow2;

import app.notification2.UnitConverter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

public final class FormatNumberFunction extends j_2 implements Function2 {
    /**
     * Set by create; an instance made only by the constructor holds 0.0.
     */
    public double number;

    public FormatNumberFunction(int i, b_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final b_2 create(Object value, b_2 continuation) {
        FormatNumberFunction formatNumberFunction = new FormatNumberFunction(2, continuation);
        formatNumberFunction.number = ((Number) value).doubleValue();
        return formatNumberFunction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Any Number is accepted, so an Integer 3 becomes 3.0; a non-Number throws
        // ClassCastException.
        double doubleValue = ((Number) value).doubleValue();
        return ((FormatNumberFunction) create(Double.valueOf(doubleValue), (b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The double is turned into a string first, so 3 reaches the converter as "3.0", 2.5 as
        // "2.5" and 1e10 as "1.0E10".
        return UnitConverter.parseAndFormat(String.valueOf(this.number));
    }
}
