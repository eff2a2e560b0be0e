/*
 * Scales the food's vitamin A value, read through getVitaminARAE, to a serving as a coroutine body
 * that never suspends; invoke builds a new instance over the same argument array and runs it at
 * once, ignoring its scope.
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

public final class VitaminAAmount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Index 0 is the Food and index 1 the Pair; a null in either makes the result null.
     */
    public final Object[] arguments;

    public VitaminAAmount(Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.arguments = objArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VitaminAAmount(this.arguments, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VitaminAAmount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        Float vitaminARAE = food.getVitaminARAE();
        // A null value counts as 0; a first component of 200 and a value of 15 give 2 * 15 = 30.
        float floatValue = (((Number) pair.getFirst()).floatValue() / 100) * (vitaminARAE != null ? vitaminARAE.floatValue() : 0.0f);
        return new Float(floatValue);
    }
}
