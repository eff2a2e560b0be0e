/*
 * Sums zinc over a list of selected meals, with each food's zinc weighted by its amount. invoke
 * sends the list through create into meals on a new instance and runs invokeSuspend there
 * immediately. The Float total comes back in the same call.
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

public final class ZincSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    public ZincSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ZincSumFunction zincSumFunction = new ZincSumFunction(2, continuation);
        zincSumFunction.meals = value;
        return zincSumFunction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        ZincSumFunction zincSumFunction = (ZincSumFunction) create((List) list, (Continuation) continuation);
        return zincSumFunction.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A failed prior result is rethrown before the list is read; otherwise the nested loops over
     * meals and food amounts build the total.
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
                Float zincZn = totalAmountMealFood.getFood().getZincZn();
                // Missing zinc counts as 0.
                float zincZn_ = zincZn != null ? zincZn.floatValue() : 0.0f;
                // A first unit value of 90 gives 0.9, so 0.9 times 10 zinc adds 9.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * zincZn_;
            }
            total += mealTotal;
        }
        // An empty meal list returns 0.0.
        return Float.valueOf((float) total);
    }
}
