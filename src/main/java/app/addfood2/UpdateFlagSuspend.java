/*
 * Copies the isEmpty flag of a SetDataEmpty event into the view model's _isSavingState. create
 * keeps the same event and view model and drops its first argument. The cast in invokeSuspend
 * throws ClassCastException for any other FoodEvent.
 */
package app.addfood2;

import Dc.L0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateFlagSuspend extends cb.j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final FoodEvent action;

    public UpdateFlagSuspend(ab.b_2 continuation, FoodEvent foodEvent, AddFoodViewModel addFoodViewModel) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.action = foodEvent;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        return new UpdateFlagSuspend(continuation, this.action, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFlagSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        L0_2 _isSavingState = this.viewModel._isSavingState;
        Object value;
        // Retries reading _isSavingState and calling i with that value and the event's flag until
        // i returns true.
        do {
            value = _isSavingState.getValue();
        } while (!_isSavingState.i(value, ((SetDataEmpty) this.action).isEmpty));
        return Unit.INSTANCE;
    }
}
