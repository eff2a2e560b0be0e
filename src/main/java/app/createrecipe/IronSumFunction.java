/*
 * Sums iron over a list of selected meals, weighting each food's iron by its amount. create places
 * the list in meals on a new instance, and invoke runs invokeSuspend on that instance immediately.
 * The nested loops over meals and food amounts build a double total that is returned as a Float.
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

public final class IronSumFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object meals;

    /**
     * The int is passed on to SuspendLambda; create always uses 2.
     */
    public IronSumFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        IronSumFunction ironSumFunction = new IronSumFunction(2, continuation);
        ironSumFunction.meals = value;
        return ironSumFunction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        IronSumFunction ironSumFunction = (IronSumFunction) create((List) list, (Continuation) continuation);
        return ironSumFunction.invokeSuspend(Unit.INSTANCE);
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
                Float ironFe = totalAmountMealFood.getFood().getIronFe();
                // A food with no iron value contributes zero.
                float ironFe_ = ironFe != null ? ironFe.floatValue() : 0.0f;
                // Example: a first unit value of 120 gives 1.2, and 1.2 times 3 iron adds 3.6.
                mealTotal += (((Number) totalAmountMealFood.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100) * ironFe_;
            }
            total += mealTotal;
        }
        // The double total is narrowed to float here.
        return Float.valueOf((float) total);
    }
}
