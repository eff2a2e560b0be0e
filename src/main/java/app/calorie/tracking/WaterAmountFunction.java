/*
 * Suspend lambda that maps a weight to a water amount from UserInfoUtils.calculateWater, or
 * returns null when the weight is null. create stores the weight in a new instance and invoke runs
 * it at once without suspending.
 */
package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WaterAmountFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 matches Function2: the weight plus the continuation.
        WaterAmountFunction function = new WaterAmountFunction(2, completion);
        function.value = value;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WaterAmountFunction) this.create((Double) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null weight skips calculateWater, so water stays null. A value that is not a Double
        // already fails the cast in invoke.
        Number weight = (Double) this.value;
        Integer water = null;
        if (weight != null) {
            double weightValue = weight.doubleValue();
            water = UserInfoUtils.INSTANCE.calculateWater(weightValue);
        }

        return water;
    }

    /**
     * Takes the arity for SuspendLambda, and create always passes 2.
     */
    public WaterAmountFunction(int arity, Continuation completion) {
        super(arity, completion);
    }
}
