/*
 * Sums calories across a list of selected meals, with each food weighted by its amount. create
 * stores the list on a new instance and invoke runs invokeSuspend on it directly. The loops walk
 * each meal's amounts, so the float total comes back in one pass with no suspension point.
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

public final class CaloriesSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public CaloriesSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CaloriesSumFunction caloriesSumFunction = new CaloriesSumFunction(2, continuation);
        caloriesSumFunction.meals = value;
        return caloriesSumFunction;
    }

    /**
     * Each call works on its own instance made by create, so one instance never sums two lists.
     */
    @Override
    public final Object invoke(Object list, Object continuation) {
        CaloriesSumFunction caloriesSumFunction = (CaloriesSumFunction) create((List) list, (Continuation) continuation);
        return caloriesSumFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Iterator mealIterator = ((List) this.meals).iterator();
        double total = 0.0;
        while (mealIterator.hasNext()) {
            Iterator amountIterator = ((SelectedFood) mealIterator.next()).getMealWithAmounts().getAmounts().iterator();
            // Meal subtotals start at zero, so a meal with no amounts adds nothing and an empty
            // list yields 0.0.
            double mealTotal = 0.0;
            while (amountIterator.hasNext()) {
                TotalAmountMealFood totalAmountMealFood = (TotalAmountMealFood) amountIterator.next();
                Float calories = totalAmountMealFood.getFood().getCalories();
                float calories_ = calories != null ? calories.floatValue() : 0.0f;
                // Example: a first unit value of 50 becomes 0.5, and 0.5 times 200 calories adds
                // 100 to the meal.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * calories_;
            }
            total += mealTotal;
        }
        return Float.valueOf((float) total);
    }
}
