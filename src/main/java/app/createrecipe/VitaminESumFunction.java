/*
 * Computes total vitamin E for a list of selected meals, weighting each food by its amount. A new
 * instance per call holds the list in meals, set by create. invoke then runs invokeSuspend at
 * once, so the sum is done within the call and returned boxed as a Float.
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

public final class VitaminESumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public VitaminESumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VitaminESumFunction vitaminESumFunction = new VitaminESumFunction(2, continuation);
        vitaminESumFunction.meals = value;
        return vitaminESumFunction;
    }

    /**
     * Casting here means a wrong argument type fails before any instance is built.
     */
    @Override
    public final Object invoke(Object list, Object continuation) {
        VitaminESumFunction vitaminESumFunction = (VitaminESumFunction) create((List) list, (Continuation) continuation);
        return vitaminESumFunction.invokeSuspend(Unit.INSTANCE);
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
                Float vitaminE = totalAmountMealFood.getFood().getVitaminE();
                // A null vitamin E value becomes 0.0f.
                float vitaminE_ = vitaminE != null ? vitaminE.floatValue() : 0.0f;
                // With 20 as the first unit value the factor is 0.2, so a food with 15 vitamin E
                // adds 3; a unit value of 0 adds nothing whatever the vitamin.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * vitaminE_;
            }
            total += mealTotal;
        }
        return Float.valueOf((float) total);
    }
}
