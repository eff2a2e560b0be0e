/*
 * Suspend lambda that takes a weight and a UserActivity and returns an energy figure from
 * UserInfoUtils, or null when either input is null. invoke builds a fresh instance that holds both
 * arguments and runs invokeSuspend on it at once. The result therefore comes back without
 * suspending, and the receiving instance's fields stay unchanged. The kind field only picks a
 * switch branch, and every branch in both methods performs the same steps.
 */
package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity;
import com.melraria.foodtracker.trackmealpro.user_activity.utils.UserActivityUtils;
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CalorieEstimateFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Double weight;
    public UserActivity activity;
    /**
     * invoke copies this into each new instance, except that any value other than 0, 1 or 2
     * becomes 3.
     */
    public final int kind;

    public CalorieEstimateFunction(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Double weight = (Double) p1;
        UserActivity activity = (UserActivity) p2;
        // The third argument is the caller's continuation, and it becomes the new instance's
        // completion.
        Continuation next = (Continuation) p3;
        switch (this.kind) {
            case 0: {
                // A new instance per call keeps this call's weight and activity in their own
                // object.
                CalorieEstimateFunction function = new CalorieEstimateFunction(3, next, 0);
                function.weight = weight;
                function.activity = activity;
                return function.invokeSuspend(Unit.INSTANCE);
            }

            case 1: {
                CalorieEstimateFunction function = new CalorieEstimateFunction(3, next, 1);
                function.weight = weight;
                function.activity = activity;
                return function.invokeSuspend(Unit.INSTANCE);
            }

            case 2: {
                CalorieEstimateFunction function = new CalorieEstimateFunction(3, next, 2);
                function.weight = weight;
                function.activity = activity;
                return function.invokeSuspend(Unit.INSTANCE);
            }

            default: {
                CalorieEstimateFunction function = new CalorieEstimateFunction(3, next, 3);
                function.weight = weight;
                function.activity = activity;
                return function.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a Result failure. Here it is always Unit, so
                // it passes.
                ResultKt.throwOnFailure(result);
                Double currentWeight = this.weight;
                UserActivity currentActivity = this.activity;
                // Both inputs are required, and if either is missing the lambda returns null
                // rather than a number.
                if (currentWeight != null && currentActivity != null) {
                    // The activity id is mapped to a value by UserActivityUtils, and that value
                    // goes with the weight to getTotalEnergyExpenditure. The double is boxed for
                    // the generic return type.
                    double energy = UserInfoUtils.INSTANCE.getTotalEnergyExpenditure(currentWeight, UserActivityUtils.INSTANCE.getValue(currentActivity.getId()));
                    return new Double(energy);
                }

                return null;
            }

            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Double currentWeight = this.weight;
                UserActivity currentActivity = this.activity;
                if (currentWeight != null && currentActivity != null) {
                    double energy = UserInfoUtils.INSTANCE.getTotalEnergyExpenditure(currentWeight, UserActivityUtils.INSTANCE.getValue(currentActivity.getId()));
                    return new Double(energy);
                }

                return null;
            }
        }
    }
}
