/*
 * Converts a nullable BMI Double into a Float position on a 0 to 180 scale, as a Kotlin suspend
 * lambda that never suspends. invoke calls create, which builds a fresh instance holding the
 * argument in value, and then runs invokeSuspend on that instance. A null BMI gives null instead
 * of a Float.
 */
package app.calorie.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BmiScoreLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the BMI argument set by create; invokeSuspend reads it back as a Double.
     */
    public Object value;

    public BmiScoreLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BmiScoreLambda) create((Double) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Maps the BMI piecewise-linearly onto a 0 to 180 scale.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Double bmi = (Double) this.value;
        if (bmi == null) {
            return null;
        }
        float position;
        // The ends of each band meet the start of the next: 16 gives 3.5, 17 gives 6.5, 18.5 gives
        // 18, 25 gives 73, 30 gives 127, 35 gives 145 and 40 gives 174. So a boundary value that
        // the earlier branch takes gets the same position the later branch would give. Example: 22
        // gives (22 - 18.5) * 55 / 6.5 + 18, about 47.62.
        if (bmi.doubleValue() >= 0.0 && bmi.doubleValue() <= 16.0) {
            position = (float) (bmi * 0.21875);
        } else if (bmi.doubleValue() >= 16.0 && bmi.doubleValue() <= 17.0) {
            position = (float) ((bmi - 16) * 3.0 / 1.0 + 3.5);
        } else if (bmi.doubleValue() >= 17.0 && bmi.doubleValue() <= 18.5) {
            position = (float) ((bmi - 17) * 11.5 / 1.5 + 6.5);
        } else if (bmi.doubleValue() >= 18.5 && bmi.doubleValue() <= 25.0) {
            position = (float) ((bmi - 18.5) * 55.0 / 6.5 + 18.0);
        } else if (bmi.doubleValue() >= 25.0 && bmi.doubleValue() <= 30.0) {
            position = (float) ((bmi - 25.0) * 54.0 / 5.0 + 73.0);
        } else if (bmi.doubleValue() >= 30.0 && bmi.doubleValue() <= 35.0) {
            position = (float) ((bmi - 30.0) * 18.0 / 5.0 + 127.0);
        } else if (bmi.doubleValue() >= 35.0 && bmi.doubleValue() <= 40.0) {
            position = (float) ((bmi - 35.0) * 29.0 / 5.0 + 145.0);
        } else {
            // A BMI above 40, below 0 or NaN fails every range test and lands here, jumping from
            // 174 to the cap of 180.
            position = 180.0F;
        }
        return new Float(position);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        BmiScoreLambda bmiScoreLambda = new BmiScoreLambda(2, completion);
        bmiScoreLambda.value = obj;
        return bmiScoreLambda;
    }
}
