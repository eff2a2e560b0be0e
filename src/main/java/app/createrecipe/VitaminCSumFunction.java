/*
 * Adds up vitamin C across a list of selected meals, with each food's value scaled by its amount.
 * The list goes from invoke through create into meals on a new instance. invokeSuspend reads it
 * from there, loops over meals and their food amounts, and returns the total as a Float without
 * suspending.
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

public final class VitaminCSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public VitaminCSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VitaminCSumFunction vitaminCSumFunction = new VitaminCSumFunction(2, continuation);
        vitaminCSumFunction.meals = value;
        return vitaminCSumFunction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        VitaminCSumFunction vitaminCSumFunction = (VitaminCSumFunction) create((List) list, (Continuation) continuation);
        return vitaminCSumFunction.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The outer loop walks the selected meals and the inner loop each meal's food amounts; a meal
     * with an empty amount list contributes 0.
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
                Float vitaminC = totalAmountMealFood.getFood().getVitaminC();
                // Null vitamin C is read as zero.
                float vitaminC_ = vitaminC != null ? vitaminC.floatValue() : 0.0f;
                // Example: 175 as the first unit value gives 1.75, and 1.75 times 40 adds 70.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * vitaminC_;
            }
            total += mealTotal;
        }
        return Float.valueOf((float) total);
    }
}
