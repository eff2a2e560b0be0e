/*
 * Coroutine body that turns a goal and a current amount into a whole-number percentage.
 * invokeSuspend reads the goal from slot 0 and the current value from slot 1 of the captured
 * array. It returns null if either value is null, and otherwise returns the boxed percentage.
 * create copies the array reference into a new instance bound to the given continuation.
 */
package app.calories.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.math.MathKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class PercentCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer[] values;

    public PercentCalculator(Integer[] values, Continuation completion) {
        super(2, completion);
        this.values = values;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PercentCalculator(this.values, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PercentCalculator) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Integer first = this.values[0];

        if (first != null) {
            // Slot 0 is the goal and slot 1 the current value, so callers must build the array in
            // that order.
            int goal = first;
            Integer second = this.values[1];

            if (second != null) {
                int current = second;
                // capped at 100 once the current value reaches the goal
                int percent = current < goal ? MathKt.roundToInt((float) current / goal * 100) : 100;
                return new Integer(percent);
            }
        }

        return null;
    }
}
