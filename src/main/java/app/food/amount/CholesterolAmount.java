/*
 * Works out a serving's cholesterol from a Food and a Pair in a shared argument array, as a
 * coroutine body that returns without suspending; invoke makes a fresh instance and runs it
 * straight away.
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

public final class CholesterolAmount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Index 0 is the Food, index 1 the Pair; a null at either index makes the result null rather
     * than 0.
     */
    public final Object[] arguments;

    public CholesterolAmount(Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.arguments = objArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CholesterolAmount(this.arguments, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CholesterolAmount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        Float cholesterol = food.getCholesterol();
        // A missing cholesterol value is read as 0; a first component of 200 and cholesterol 70
        // give 2 * 70 = 140.
        float floatValue = (((Number) pair.getFirst()).floatValue() / 100) * (cholesterol != null ? cholesterol.floatValue() : 0.0f);
        return new Float(floatValue);
    }
}
