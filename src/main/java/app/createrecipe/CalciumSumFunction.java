/*
 * Adds up the calcium of every food in a list of selected meals, weighted by each food's amount.
 * create makes a new instance for each call and holds the list in meals. invoke then runs the
 * whole sum straight away inside invokeSuspend and returns a Float instead of suspending.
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

public final class CalciumSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public CalciumSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CalciumSumFunction calciumSumFunction = new CalciumSumFunction(2, continuation);
        calciumSumFunction.meals = value;
        return calciumSumFunction;
    }

    /**
     * Builds a fresh copy holding the list and runs it at once with Unit as the prior result, so
     * no state carries over between calls.
     */
    @Override
    public final Object invoke(Object list, Object continuation) {
        CalciumSumFunction calciumSumFunction = (CalciumSumFunction) create((List) list, (Continuation) continuation);
        return calciumSumFunction.invokeSuspend(Unit.INSTANCE);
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
                Float calcium = totalAmountMealFood.getFood().getCalcium();
                // A food with no calcium value counts as zero rather than failing.
                float calcium_ = calcium != null ? calcium.floatValue() : 0.0f;
                // The amount's first unit value over 100 scales the per-food figure: 250 gives
                // 2.5, and with calcium 120 the term is 300.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * calcium_;
            }
            total += mealTotal;
        }
        return Float.valueOf((float) total);
    }
}
