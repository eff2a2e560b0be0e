/*
 * Coroutine body that copies the ModeAll value carried by a mode-change action into the state flow
 * returned by getModeState. It keeps the view model and the action, create makes a new instance
 * with both for each run, and invoke runs invokeSuspend straight away; the body never suspends and
 * returns Unit.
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

import ui.addfood.ModeAll;

/**
 * Coroutine body that writes the mode of a ChangeMode action into _modeState.
 */
public final class ApplyData extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFoodViewModel viewModel;
    /**
     * Action whose mode is applied; it is read once per run.
     */
    public final GroupFoodAction $state;

    public ApplyData(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyData(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyData) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The flow is fetched from the view model on every run rather than cached in a field.
        MutableStateFlow stateFlowImpl = this.viewModel.getModeState();
        // $state must be a ChangeMode; any other action type throws ClassCastException
        // here.
        ModeAll modeAll = ((ChangeMode) this.$state).getModeAll();
        // A mode equal to the current value leaves the flow unchanged and wakes no collector,
        // because the state flow compares with equals.
        stateFlowImpl.setValue(modeAll);
        return Unit.INSTANCE;
    }
}
