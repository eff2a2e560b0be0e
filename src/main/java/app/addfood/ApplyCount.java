/*
 * Coroutine body that takes a group-change action and puts its idGroupFood, boxed as an Integer,
 * into the state flow returned by getSelectedFoodIdState. create builds a fresh instance holding
 * the same action and view model, and invoke runs that instance's invokeSuspend once, which
 * finishes without suspending and returns Unit.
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

/**
 * Coroutine body that writes the group id of a ChangeGroupFoodMix action into _selectedFoodIdState.
 */
public final class ApplyCount extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFoodViewModel viewModel;
    /**
     * Action to apply; it is only read in invokeSuspend, never changed.
     */
    public final GroupFoodAction $state;

    public ApplyCount(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyCount(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyCount) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlowImpl = this.viewModel.getSelectedFoodIdState();
        // $state must be a ChangeGroupFoodMix; any other action type throws ClassCastException here.
        int id = ((ChangeGroupFoodMix) this.$state).idGroupFood;
        // new Integer always allocates a new box, but the state flow compares values with equals,
        // so an id equal to the current one is not emitted again.
        Integer num = new Integer(id);
        // A plain setValue with no compare-and-set loop; the new id does not depend on the old
        // value.
        stateFlowImpl.setValue(num);
        return Unit.INSTANCE;
    }
}
