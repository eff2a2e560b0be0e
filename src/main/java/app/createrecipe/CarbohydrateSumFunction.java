/*
 * Totals carbohydrate for a list of selected meals by walking each meal's food amounts and
 * weighting each food's carbohydrate by its amount. invoke hands the list to create, which puts it
 * in meals on a new instance. invoke then runs invokeSuspend synchronously to get a Float.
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

public final class CarbohydrateSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public CarbohydrateSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    /**
     * The value is stored without a check; invokeSuspend later casts it to List, so any other type
     * fails there with a ClassCastException.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CarbohydrateSumFunction carbohydrateSumFunction = new CarbohydrateSumFunction(2, continuation);
        carbohydrateSumFunction.meals = value;
        return carbohydrateSumFunction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        CarbohydrateSumFunction carbohydrateSumFunction = (CarbohydrateSumFunction) create((List) list, (Continuation) continuation);
        return carbohydrateSumFunction.invokeSuspend(Unit.INSTANCE);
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
                Float carbohydrate = totalAmountMealFood.getFood().getCarbohydrate();
                // Missing carbohydrate data is read as 0, so such foods add nothing.
                float carbohydrate_ = carbohydrate != null ? carbohydrate.floatValue() : 0.0f;
                // The float product is formed first and then widened into the double subtotal;
                // with 150 as the first unit value and 20 carbohydrate, 1.5 times 20 adds 30.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * carbohydrate_;
            }
            total += mealTotal;
        }
        return Float.valueOf((float) total);
    }
}
