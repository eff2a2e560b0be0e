/*
 * Coroutine body that replaces the food in the view model's mutable state flow with the food
 * carried by a SetFoodEvent. create copies the view model and event into a fresh instance for each
 * launch, and invoke runs that copy. invokeSuspend does the write without ever suspending and
 * returns Unit.
 */
package app.food.update;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FoodUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodViewModel viewModel;

    public final FoodEvent event;

    /**
     * The event is cast to SetFoodEvent only when the body runs. Any other FoodEvent
     * fails with ClassCastException inside the coroutine, not here.
     */
    public FoodUpdateJob(FoodViewModel foodViewModel, FoodEvent addFoodViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = foodViewModel;
        this.event = addFoodViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FoodUpdateJob(this.viewModel, this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not stored; this job never reads it.
        return ((FoodUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow foodState = this.viewModel.mutableFood;
        Object value;
        // Compare-and-set retry loop: replaces the current food with the event's one
        do {
            value = foodState.getValue();
        } while (!foodState.compareAndSet(value, ((SetFoodEvent) this.event).getFood()));
        return Unit.INSTANCE;
    }
}
