/*
 * Coroutine body that takes a number and returns Boolean true only when its float value equals
 * 0.0f. invoke unboxes the argument, reboxes it as a Float, and passes it to create, which stores
 * it in value on a new instance. invokeSuspend then makes the comparison and returns the boxed
 * result without suspending.
 */
package app.addfood;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MotionProgressZeroCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance built straight from the constructor holds 0.0f and so
     * reports true.
     */
    public float value;

    /**
     * i is passed to the base class as the arity; create always passes 2.
     */
    public MotionProgressZeroCheck(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object progress, Continuation continuation) {
        MotionProgressZeroCheck motionProgressZeroCheck = new MotionProgressZeroCheck(2, continuation);
        motionProgressZeroCheck.value = ((Number) progress).floatValue();
        return motionProgressZeroCheck;
    }

    @Override
    public final Object invoke(Object progress, Object completion) {
        // A non-Number argument throws ClassCastException here.
        float floatValue = ((Number) progress).floatValue();
        Continuation continuation = (Continuation) completion;
        MotionProgressZeroCheck motionProgressZeroCheck = (MotionProgressZeroCheck) create(Float.valueOf(floatValue), continuation);
        Unit unit = Unit.INSTANCE;
        return motionProgressZeroCheck.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The comparison is exact: 0.0f and -0.0f both give true, 0.0001f gives false, and NaN
        // gives false.
        return Boolean.valueOf(this.value == 0.0f);
    }
}
