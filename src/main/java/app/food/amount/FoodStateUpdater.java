/*
 * Sets the unit selected on a FoodDetailViewModel from a unit-change event, as a coroutine body
 * that never suspends; create copies the view model and event into a fresh instance and invoke
 * runs it at once.
 */
package app.food.amount;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FoodStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Event carrying the new unit; read once per attempt of the loop.
     */
    public final FoodDetailEvent key;
    /**
     * View model whose selectedAmount flow receives the unit.
     */
    public final FoodDetailViewModel state;

    public FoodStateUpdater(FoodDetailViewModel foodDetailViewModel, FoodDetailEvent amountEntry, Continuation continuation) {
        super(2, continuation);
        this.state = foodDetailViewModel;
        this.key = amountEntry;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FoodStateUpdater(this.state, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FoodStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // key must be a ChangeUnit. Any other event fails the cast inside the loop with
        // ClassCastException, and the flow keeps its value.
        MutableStateFlow mutableStateFlow = this.state.selectedAmount;
        // Replaces the current value, retrying until the swap succeeds
        Object value;
        do {
            // The old value is only read so compareAndSet can match it; the new value never
            // depends on it, so after a lost race the same unit is offered again.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((ChangeUnit) this.key).getUnit()));
        return Unit.INSTANCE;
    }
}
