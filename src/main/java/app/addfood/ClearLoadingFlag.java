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
 * Coroutine body that forces the view model's loading flag to false.
 */
public final class ClearLoadingFlag extends j_2 implements Function2 {
    public final AddFoodViewModel viewModel;

    public ClearLoadingFlag(AddFoodViewModel addFoodViewModel, b_2 continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
    }

    @Override
    public final b_2 create(Object scope, b_2 continuation) {
        return new ClearLoadingFlag(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearLoadingFlag) create((F_2) scope, (b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        L0_2 stateFlowImpl = this.viewModel._isLoadingState;
        // Reads again and retries until i returns true for the value just read and FALSE, so a
        // write made in between is not silently skipped.
        do {
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.i(value, Boolean.FALSE));
        return Unit.INSTANCE;
    }
}
