/*
 * Coroutine body that fills the owner's meal-type state flow with six daily meal entries, always
 * in this order: breakfast, breakfast snack, lunch, afternoon snack, dinner, evening snack. create
 * builds a new instance for the same owner, and invoke runs it at once with Unit. invokeSuspend
 * completes without suspending.
 */
package mealtypes;

import coroutines.CoroutineScope;

import coroutines.flow.MutableStateFlow;

import coroutines.continuation.Continuation;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.lambda.SuspendLambda;

import com.melraria.foodtracker.trackmealpro.meal_daily.domain.entity.MealDaily;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Publishes the fixed list of daily meal types to the owner's flow.
 */
public final class MealTypesLoader extends SuspendLambda implements Function2 {

    public final RecipeRepository owner;

    public MealTypesLoader(RecipeRepository owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MealTypesLoader(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MealTypesLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before anything is published.
        ResultKt.throwOnFailure(result);
        MutableStateFlow mealTypesFlow = this.owner.mealTypesFlow;
        // An owner without a source fails here with NullPointerException, leaving the flow
        // unchanged.
        this.owner.source.getClass();
        MealDaily[] entries = {
                MealDaily.Companion.getBreakfast(),
                MealDaily.Companion.getBreakfastSnack(),
                MealDaily.Companion.getLunch(),
                MealDaily.Companion.getAfternoonSnack(),
                MealDaily.Companion.getDinner(),
                MealDaily.Companion.getEveningSnack()
        };
        // setValue replaces the whole list. Collectors see a new emission only when the new list
        // differs from the current value.
        mealTypesFlow.setValue(CollectionsKt.listOf(entries));
        return Unit.INSTANCE;
    }
}
