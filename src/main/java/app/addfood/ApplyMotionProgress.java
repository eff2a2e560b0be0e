package app.addfood;

import Ac.F_2;
import Dc.L0_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that copies an UpdateMotionProgress value into _progressState without clamping
 * it.
 */
public final class ApplyMotionProgress extends j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyMotionProgress(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, b_2 continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final b_2 create(Object scope, b_2 continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyMotionProgress(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyMotionProgress) create((F_2) scope, (b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        L0_2 stateFlowImpl = this.viewModel._progressState;
        // $state must be an UpdateMotionProgress; any other action type throws ClassCastException.
        float progress = ((UpdateMotionProgress) this.$state).progress;
        // Repeats the read until i returns true for that read and the boxed progress.
        do {
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.i(value, new Float(progress)));
        return Unit.INSTANCE;
    }
}
