/*
 * Coroutine body that stores the protein amount of an UpdateProtein event in the view model's
 * proteinInput holder and finishes with Unit. invoke makes a fresh instance through create, which
 * ignores its first argument and keeps the same view model and event, then runs invokeSuspend on
 * that instance.
 */
package app.flow2;

import Dc.L0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Ac.F_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

public final class ApplyProteinUpdate extends j_2 implements Function2 {
    public final CreateFoodEvent update;
    public final CreateFoodViewModel viewModel;

    public ApplyProteinUpdate(CreateFoodViewModel createFoodViewModel, CreateFoodEvent createFoodEvent, b_2 continuation) {
        super(2, continuation);
        this.viewModel = createFoodViewModel;
        this.update = createFoodEvent;
    }

    @Override
    public final b_2 create(Object value, b_2 continuation) {
        return new ApplyProteinUpdate(this.viewModel, this.update, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyProteinUpdate) create((F_2) scope, (b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object current;
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        L0_2 mutableStateFlow = this.viewModel.proteinInput;
        // Only an UpdateProtein event may be passed in; any other CreateFoodEvent makes this cast
        // throw ClassCastException.
        UpdateProtein updateProtein = (UpdateProtein) this.update;
        // Retry until the state flow accepts the new value.
        do {
            // Each pass re-reads the held value, which must be a Number, and the loop exits only
            // when i returns true for that value and the boxed protein amount.
            current = mutableStateFlow.getValue();
            ((Number) current).doubleValue();
        } while (!mutableStateFlow.i(current, new Double(updateProtein.protein)));
        return Unit.INSTANCE;
    }
}
