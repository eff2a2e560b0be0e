/*
 * invoke builds a fresh instance through create, which ignores its first argument and keeps the
 * same view model and event, then runs invokeSuspend with Unit. The body returns Unit as soon as
 * the write loop ends.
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

/**
 * Coroutine body that writes the cholesterol value of an UpdateCholesterol event into the view
 * model's cholesterolInput state.
 */
public final class UpdateGroupAction extends j_2 implements Function2 {
    /**
     * This must be an UpdateCholesterol despite the wider declared type, because invokeSuspend
     * casts it and any other event throws ClassCastException.
     */
    public final CreateFoodEvent action;
    public final CreateFoodViewModel viewModel;

    public UpdateGroupAction(CreateFoodViewModel createFoodViewModel, CreateFoodEvent createFoodEvent, b_2 continuation) {
        super(2, continuation);
        this.viewModel = createFoodViewModel;
        this.action = createFoodEvent;
    }

    @Override
    public final b_2 create(Object value, b_2 continuation) {
        return new UpdateGroupAction(this.viewModel, this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateGroupAction) create((F_2) scope, (b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object current;
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        L0_2 mutableStateFlow = this.viewModel.cholesterolInput;
        UpdateCholesterol updateCholesterol = (UpdateCholesterol) this.action;
        // Retry until the state flow accepts the new value.
        do {
            // Each pass reads the held value, which must be a Number, and the loop repeats until i
            // returns true for that value and the boxed cholesterol amount.
            current = mutableStateFlow.getValue();
            ((Number) current).doubleValue();
        } while (!mutableStateFlow.i(current, new Double(updateCholesterol.cholesterol)));
        return Unit.INSTANCE;
    }
}
