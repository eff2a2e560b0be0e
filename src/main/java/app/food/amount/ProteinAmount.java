/*
 * Scales the protein of a Food to a serving in a coroutine body that never suspends; invoke
 * creates a new instance over the same argument array, ignoring the scope it is passed, and
 * evaluates it immediately.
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

public final class ProteinAmount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Food at index 0 and Pair at index 1; a null at either gives a null result.
     */
    public final Object[] arguments;

    public ProteinAmount(Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.arguments = objArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProteinAmount(this.arguments, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProteinAmount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        Float protein = food.getProtein();
        // Missing protein counts as 0; a first component of 150 and protein 20 give 1.5 * 20 = 30.
        float floatValue = (((Number) pair.getFirst()).floatValue() / 100) * (protein != null ? protein.floatValue() : 0.0f);
        return new Float(floatValue);
    }
}
