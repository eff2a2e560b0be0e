/*
 * Maps a Food to its units as a coroutine body that never suspends, returning null when the food
 * is null.
 */
package app.food.amount;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FoodUnits extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object food;

    /**
     * arity is passed to SuspendLambda as given; create always passes 2.
     */
    public FoodUnits(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FoodUnits foodUnits = new FoodUnits(2, continuation);
        foodUnits.food = obj;
        return foodUnits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FoodUnits) create((Food) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Food food = (Food) this.food;
        return food != null ? food.getUnits() : null;
    }
}
