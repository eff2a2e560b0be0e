/*
 * Gives the fiber in a serving from a Food and a Pair, as a coroutine body with no suspension;
 * every invoke runs a fresh instance created over the same argument array, with the scope unused.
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

public final class FiberAmount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Position 0 holds the Food and position 1 the Pair; null in either gives a null result.
     */
    public final Object[] arguments;

    public FiberAmount(Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.arguments = objArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FiberAmount(this.arguments, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FiberAmount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        Float fiber = food.getFiber();
        // Fiber absent from the food counts as 0; a first component of 300 and fiber 2 give 3 * 2
        // = 6. The component must be a Number.
        float floatValue = (((Number) pair.getFirst()).floatValue() / 100) * (fiber != null ? fiber.floatValue() : 0.0f);
        return new Float(floatValue);
    }
}
