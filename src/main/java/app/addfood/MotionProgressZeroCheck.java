package app.addfood;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ab.b_2;
import bb.a_2;
import cb.j_2;

public final class MotionProgressZeroCheck extends j_2 implements Function2 {
    public float value;

    public MotionProgressZeroCheck(int i, b_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final b_2 create(Object progress, b_2 continuation) {
        MotionProgressZeroCheck motionProgressZeroCheck = new MotionProgressZeroCheck(2, continuation);
        // The progress arrives boxed; any Number subclass is accepted and narrowed to float.
        motionProgressZeroCheck.value = ((Number) progress).floatValue();
        return motionProgressZeroCheck;
    }

    @Override
    public final Object invoke(Object progress, Object completion) {
        float floatValue = ((Number) progress).floatValue();
        b_2 continuation = (b_2) completion;
        MotionProgressZeroCheck motionProgressZeroCheck = (MotionProgressZeroCheck) create(Float.valueOf(floatValue), continuation);
        Unit unit = Unit.INSTANCE;
        return motionProgressZeroCheck.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // True only for an exact zero. -0.0f also counts, while NaN and tiny values such as
        // 0.0001f give false.
        return Boolean.valueOf(this.value == 0.0f);
    }
}
