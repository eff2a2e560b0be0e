/*
 * Suspend lambda that maps one number onto a float through a chain of linear segments. create
 * copies the first argument into D$0, and invokeSuspend computes the result from that field
 * without suspending. The segment ends line up, so the curve is continuous from 0 up to 40, where
 * it reaches 174; only the fallback jumps to 180.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeightToWeightLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The input captured by create; invokeSuspend reads only this field.
     */
    public double D$0;

    public HeightToWeightLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        HeightToWeightLambda heightToWeightLambda = new HeightToWeightLambda(2, continuation);
        // Any Number is accepted, so an Integer 22 becomes 22.0.
        heightToWeightLambda.D$0 = ((Number) obj).doubleValue();
        return heightToWeightLambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Boxes the argument again so create receives a Number, then runs the body at once on the
        // fresh instance.
        return ((HeightToWeightLambda) create(Double.valueOf(((Number) obj).doubleValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Piecewise-linear mapping of the value onto 0..180; anything outside 0..40 (or NaN) gives 180.
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if obj is a failed Result; otherwise the body goes on.
        ResultKt.throwOnFailure(obj);
        double doubleValue = this.D$0;

        double d;
        // Each test is inclusive at both ends, so a shared boundary such as 16.0 takes the earlier
        // branch; the neighbouring formula gives the same value there.
        if (!(0.0 <= doubleValue && doubleValue <= 16.0)) {
            if (!(16.0 <= doubleValue && doubleValue <= 17.0)) {
                if (!(17.0 <= doubleValue && doubleValue <= 18.5)) {
                    if (!(18.5 <= doubleValue && doubleValue <= 25.0)) {
                        if (!(25.0 <= doubleValue && doubleValue <= 30.0)) {
                            if (!(30.0 <= doubleValue && doubleValue <= 35.0)) {
                                d = !(35.0 <= doubleValue && doubleValue <= 40.0) ? 180.0d : ((doubleValue - 35.0) * 29.0 / 5.0) + 145.0d;
                            } else {
                                d = ((doubleValue - 30.0) * 18.0 / 5.0) + 127.0d;
                            }
                        } else {
                            d = ((doubleValue - 25.0) * 54.0 / 5.0) + 73.0d;
                        }
                    } else {
                        // Example: 22.0 gives (3.5 × 55 / 6.5) + 18, about 47.62.
                        d = ((doubleValue - 18.5d) * 55.0d / 6.5d) + 18.0d;
                    }
                } else {
                    d = ((doubleValue - 17.0d) * 11.5d / 1.5d) + 6.5d;
                }
            } else {
                d = ((doubleValue - 16.0d) * 3.0d / 1.0d) + 3.5d;
            }
        } else {
            // At 16.0 this gives 3.5, the start value of the next segment.
            d = doubleValue * 0.21875d;
        }
        // The result is narrowed to float and boxed; the double itself is not returned.
        return new Float((float) d);
    }
}
