/*
 * Calculates a serving's potassium as a coroutine body that returns without suspending: it reads a
 * Food and a Pair from the argument array shared by every instance create makes, and invoke runs a
 * new instance at once, ignoring its scope argument.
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

public final class PotassiumAmount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Index 0 is the Food, index 1 the Pair; a null in either yields null.
     */
    public final Object[] arguments;

    public PotassiumAmount(Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.arguments = objArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PotassiumAmount(this.arguments, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PotassiumAmount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        Float potassiumK = food.getPotassiumK();
        // A null potassium value becomes 0; a first component of 150 and potassium 400 give 1.5 *
        // 400 = 600.
        float floatValue = (((Number) pair.getFirst()).floatValue() / 100) * (potassiumK != null ? potassiumK.floatValue() : 0.0f);
        return new Float(floatValue);
    }
}
