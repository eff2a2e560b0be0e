/*
 * Scales a food's fat to a serving inside a coroutine body that never suspends; invoke discards
 * its scope argument, builds a new instance over the same arguments and runs it at once.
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

public final class FatAmount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Food at index 0, Pair at index 1; either being null returns null.
     */
    public final Object[] arguments;

    public FatAmount(Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.arguments = objArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FatAmount(this.arguments, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FatAmount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        Float fat = food.getFat();
        // Null fat is treated as 0; the pair's first component is divided by 100, so 50 with fat
        // 10 gives 0.5 * 10 = 5.
        float floatValue = (((Number) pair.getFirst()).floatValue() / 100) * (fat != null ? fat.floatValue() : 0.0f);
        return new Float(floatValue);
    }
}
