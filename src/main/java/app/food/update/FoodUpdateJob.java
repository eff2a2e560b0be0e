package app.food.update;

import Dc.L0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that writes the event's food into the view model's foodState.
 */
public final class FoodUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodViewModel viewModel;

    public final AddFoodViewModel2 event;

    /**
     * The event is cast to AddFoodViewModel only when the body runs. Any other AddFoodViewModel2
     * fails with ClassCastException inside the coroutine, not here.
     */
    public FoodUpdateJob(FoodViewModel foodViewModel, AddFoodViewModel2 addFoodViewModel2, Continuation continuation) {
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
        return ((FoodUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 foodState = this.viewModel.foodState;
        Object value;
        // Compare-and-set retry loop: replaces the current food with the event's one
        do {
            value = foodState.getValue();
        } while (!foodState.i(value, ((AddFoodViewModel) this.event).food));
        return Unit.INSTANCE;
    }
}
