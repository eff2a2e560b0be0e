/*
 * Turns a food's calories into the calories of a serving, as a coroutine body that never suspends;
 * invoke creates a fresh instance over the same argument array, ignoring its scope argument, and
 * runs it at once.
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

public final class CaloriesAmount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Slot 0 holds the Food and slot 1 the Pair; if either is null the result is null.
     */
    public final Object[] arguments;

    public CaloriesAmount(Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.arguments = objArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaloriesAmount(this.arguments, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CaloriesAmount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        Float calories = food.getCalories();
        // Missing calories count as 0; a first component of 250 and calories 52 give 2.5 * 52 =
        // 130. The first component must be a Number for the cast to pass.
        float floatValue = (((Number) pair.getFirst()).floatValue() / 100) * (calories != null ? calories.floatValue() : 0.0f);
        return new Float(floatValue);
    }
}
