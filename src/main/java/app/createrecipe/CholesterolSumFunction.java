/*
 * Computes the total cholesterol of a list of selected meals, with each food scaled by its amount.
 * The list travels from invoke through create into the meals field of a new instance.
 * invokeSuspend reads it there, runs a nested loop over meals and their food amounts, and returns
 * the sum as a Float.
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

public final class CholesterolSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public CholesterolSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CholesterolSumFunction cholesterolSumFunction = new CholesterolSumFunction(2, continuation);
        cholesterolSumFunction.meals = value;
        return cholesterolSumFunction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        CholesterolSumFunction cholesterolSumFunction = (CholesterolSumFunction) create((List) list, (Continuation) continuation);
        return cholesterolSumFunction.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Accumulates in double and narrows to float only at the end, which keeps rounding across many
     * foods small.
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
                Float cholesterol = totalAmountMealFood.getFood().getCholesterol();
                // Null cholesterol becomes 0.0f, so missing values never break the sum.
                float cholesterol_ = cholesterol != null ? cholesterol.floatValue() : 0.0f;
                // For a first unit value of 80 and cholesterol 25: 80 / 100 is 0.8, and 0.8 times
                // 25 is 20.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * cholesterol_;
            }
            total += mealTotal;
        }
        return Float.valueOf((float) total);
    }
}
