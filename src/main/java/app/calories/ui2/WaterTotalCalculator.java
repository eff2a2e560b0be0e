/*
 * Coroutine mapping step that adds up the millilitre amounts of a list of water records. create
 * stores the list on a new instance, and invokeSuspend sums each record's getMl value and returns
 * the total boxed. For example, 250, 300 and 200 give 750. An empty list gives 0, and a null list
 * gives null.
 */
package app.calories.ui2;

import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class WaterTotalCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public WaterTotalCalculator(int paramCount, Continuation continuation) {
        super(paramCount, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((WaterTotalCalculator) this.create((List) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WaterTotalCalculator calculator = new WaterTotalCalculator(2, completion);
        calculator.input = value;
        return calculator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        List<Water> waters = (List) this.input;
        Integer total;
        if (waters != null) {
            int sum = 0;

            for (Water item : waters) {
                // A null element throws NullPointerException here, and the int sum wraps to a
                // negative value if the total exceeds Integer.MAX_VALUE.
                sum += item.getMl();
            }

            total = new Integer(sum);
        } else {
            total = null;
        }

        return total;
    }
}
