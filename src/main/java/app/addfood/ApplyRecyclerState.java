/*
 * Coroutine body that writes the newState int of a SetStateRecyclerView action into the state flow
 * returned by getPageIndexState. create rebuilds the body with the same action and view model, and
 * invoke runs it once without suspending, returning Unit.
 */
package app.addfood;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyRecyclerState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyRecyclerState(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyRecyclerState(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyRecyclerState) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlowImpl = this.viewModel.getPageIndexState();
        // $state must be a SetStateRecyclerView; any other action type throws ClassCastException
        // here.
        int newState = ((SetStateRecyclerView) this.$state).newState;
        Integer num = new Integer(newState);
        // Plain setValue; writing the same int again, for example 0 after 0, emits nothing because
        // the values are equal.
        stateFlowImpl.setValue(num);
        return Unit.INSTANCE;
    }
}
