/*
 * Sums the vitaminARAE value of each food over a list of selected meals, weighting each by its
 * amount. invoke passes the list to create, which keeps it in meals on a new instance. invoke then
 * calls invokeSuspend on it at once, so the result is a Float rather than a suspension.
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

public final class VitaminARaeSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public VitaminARaeSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    /**
     * create ignores any existing meals value and always starts a new instance with arity 2.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VitaminARaeSumFunction vitaminARaeSumFunction = new VitaminARaeSumFunction(2, continuation);
        vitaminARaeSumFunction.meals = value;
        return vitaminARaeSumFunction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        VitaminARaeSumFunction vitaminARaeSumFunction = (VitaminARaeSumFunction) create((List) list, (Continuation) continuation);
        return vitaminARaeSumFunction.invokeSuspend(Unit.INSTANCE);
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
                Float vitaminARAE = totalAmountMealFood.getFood().getVitaminARAE();
                // Foods whose vitaminARAE is null add nothing.
                float vitaminARAE_ = vitaminARAE != null ? vitaminARAE.floatValue() : 0.0f;
                // A first unit value of 60 becomes 0.6; with vitaminARAE 500 the term is 300.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * vitaminARAE_;
            }
            // Subtotals and total are doubles, so narrowing to float happens once, at the return.
            total += mealTotal;
        }
        return Float.valueOf((float) total);
    }
}
