/*
 * Turns a calorie goal mode and a base daily calorie figure into a target label such as "1400
 * kcal", as a Kotlin suspend lambda that never suspends. invoke copies both arguments into a new
 * instance and runs invokeSuspend on it. A null argument, an unrecognised mode or a target of zero
 * or less gives null.
 */
package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.math.MathKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CalorieGoalLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Goal mode and base calories, set by invoke just before invokeSuspend reads them.
     */
    public UserBelvoTo belvoTo;
    public Double calories;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CalorieGoalLambda calorieGoalLambda = new CalorieGoalLambda(3, (Continuation) obj3);
        calorieGoalLambda.belvoTo = (UserBelvoTo) obj;
        calorieGoalLambda.calories = (Double) obj2;
        return calorieGoalLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UserBelvoTo belvoTo = this.belvoTo;
        Double calories = this.calories;
        if (belvoTo != null && calories != null) {
            int id = belvoTo.getId();
            UserBelvoTo.Companion companion = UserBelvoTo.Companion;
            int low;
            int high;
            // gain and loss shift the base calories by 600 kcal
            if (id == companion.getWeightMaintain().getId()) {
                // The int cast truncates toward zero, so maintaining 2000.7 gives 2000.
                low = (int) calories.doubleValue();
                high = (int) calories.doubleValue();
            } else if (id == companion.getWeightGain().getId()) {
                low = (int) (calories.doubleValue() + 600.0);
                high = (int) (calories.doubleValue() + 600.0);
            } else if (id != companion.getWeightLoss().getId()) {
                // An id that matches none of the three modes gets 0 at both ends, so the positive
                // check below returns null.
                low = 0;
                high = 0;
            } else {
                // Example: 2000.7 with loss gives (int) 1400.7 = 1400, returned as "1400 kcal". A
                // base of 500 gives -100, which the check below turns into null.
                low = (int) (calories.doubleValue() - 600.0);
                high = (int) (calories.doubleValue() - 600.0);
            }
            // Targets of zero or less count as no result and fall through to the final null.
            if (low > 0 && high > 0) {
                if (low == high) {
                    return high + " kcal";
                }
                return MathKt.roundToInt((float) (low + high) / 2) + " kcal";
            }
        }
        return null;
    }

    public CalorieGoalLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
