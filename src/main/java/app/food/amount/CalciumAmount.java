/*
 * Scales a food's calcium value to a serving as a coroutine body that never suspends: invoke makes
 * a fresh instance over the same argument array, ignoring the scope, and runs invokeSuspend at
 * once.
 */
package app.food.amount;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalciumAmount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Index 0 is the Food, index 1 the Pair; a null in either makes the result null.
     */
    public final Object[] arguments;

    public CalciumAmount(Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.arguments = objArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CalciumAmount(this.arguments, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalciumAmount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Food food = (Food) this.arguments[0];
        if (food == null) {
            return null;
        }
        Pair pair = (Pair) this.arguments[1];
        if (pair == null) {
            return null;
        }
        Float calcium = food.getCalcium();
        // A missing calcium value counts as 0, giving 0 rather than null; a first component of 150
        // with calcium 120 gives 1.5 * 120 = 180.
        float floatValue = (((Number) pair.getFirst()).floatValue() / 100) * (calcium != null ? calcium.floatValue() : 0.0f);
        return new Float(floatValue);
    }
}
