/*
 * Returns the summed fat of a list of selected meals, with each food's fat weighted by its amount.
 * A call to invoke makes a new instance through create and stores the list in meals. It then runs
 * invokeSuspend at once, which loops over the meals and their food amounts.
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

public final class FatSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public FatSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FatSumFunction fatSumFunction = new FatSumFunction(2, continuation);
        fatSumFunction.meals = value;
        return fatSumFunction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        FatSumFunction fatSumFunction = (FatSumFunction) create((List) list, (Continuation) continuation);
        return fatSumFunction.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Any failure passed in as the prior result is thrown before summing starts.
     */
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
                Float fat = totalAmountMealFood.getFood().getFat();
                // Foods lacking a fat value add zero.
                float fat_ = fat != null ? fat.floatValue() : 0.0f;
                // A first unit value of 100 gives a factor of 1, so a food with 9 fat adds exactly
                // 9; a value of 40 would give 0.4 and add 3.6.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * fat_;
            }
            total += mealTotal;
        }
        // An empty list, or meals without amounts, returns 0.0.
        return Float.valueOf((float) total);
    }
}
