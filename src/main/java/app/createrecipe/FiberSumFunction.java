/*
 * Adds the fiber of every food across a list of selected meals, scaling each by its amount. The
 * list reaches the meals field of a fresh instance via create. invoke runs invokeSuspend right
 * away, so the Float total is produced in a single call.
 */
package app.createrecipe;

import app.selection.ui.SelectedFood;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FiberSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public FiberSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FiberSumFunction fiberSumFunction = new FiberSumFunction(2, continuation);
        fiberSumFunction.meals = value;
        return fiberSumFunction;
    }

    /**
     * The first argument must be a List and the second a Continuation; other types fail the casts
     * here.
     */
    @Override
    public final Object invoke(Object list, Object continuation) {
        FiberSumFunction fiberSumFunction = (FiberSumFunction) create((List) list, (Continuation) continuation);
        return fiberSumFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Iterator mealIterator = ((List) this.meals).iterator();
        double total = 0.0;
        while (mealIterator.hasNext()) {
            Iterator amountIterator = ((SelectedFood) mealIterator.next()).getMealWithAmounts().getAmounts().iterator();
            double mealTotal = 0.0;
            while (amountIterator.hasNext()) {
                TotalAmountMealFood totalAmountMealFood = (TotalAmountMealFood) amountIterator.next();
                Float fiber = totalAmountMealFood.getFood().getFiber();
                // Null fiber is treated as 0.
                float fiber_ = fiber != null ? fiber.floatValue() : 0.0f;
                // With 300 as the first unit value and 2 fiber: 300 / 100 is 3, and 3 times 2 adds
                // 6 to this meal.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * fiber_;
            }
            // Each meal's subtotal is folded into the overall total only after all its foods are
            // done.
            total += mealTotal;
        }
        return Float.valueOf((float) total);
    }
}
