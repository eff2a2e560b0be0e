/*
 * Turns a list of meals into a FlowMapper over a MealListSource built from that list. invoke
 * creates a new instance through create with the list in meals, then runs invokeSuspend directly.
 * Each call therefore yields a new mapper.
 */
package app.createrecipe;

import app.addfood.viewmodel.MealListSource;
import app.config.MapperConfig;
import app.paging.FlowMapper;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MealPagingFlowFunction extends SuspendLambda implements Function2 {
    public Object meals;

    public MealPagingFlowFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MealPagingFlowFunction mealPagingFlowFunction = new MealPagingFlowFunction(2, continuation);
        mealPagingFlowFunction.meals = value;
        return mealPagingFlowFunction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((MealPagingFlowFunction) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.a(result);
        // Each call builds a new MapperConfig and MealListSource, so mappers never share
        // configuration or source; the list goes in with the fixed value 2.
        List list = (List) this.meals;
        return new FlowMapper(new MapperConfig(), new MealListSource(list, 2));
    }
}
