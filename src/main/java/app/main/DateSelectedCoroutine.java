/*
 * Coroutine body that forwards a date-selection event from MainViewModel to its food search model.
 * invokeSuspend reads the date from the event and wraps it with that model in a
 * SetFlowValueLambda. It then launches the lambda in the model's own scope and returns at once
 * without waiting for it. create copies both fields into a fresh instance, so each invoke runs a
 * new copy with the same view model and event.
 */
package app.main;

import app.calories2.FoodSearchViewModel;
import app.calories2.SetFlowValueLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DateSelectedCoroutine extends SuspendLambda implements Function2 {
    /**
     * Declared as the general SupportStatement but cast to ChooseDate in invokeSuspend, so any
     * other event type throws ClassCastException there.
     */
    public final SupportStatement event;
    public final MainViewModel viewModel;

    public DateSelectedCoroutine(MainViewModel mainViewModel, SupportStatement supportStatement, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.event = supportStatement;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DateSelectedCoroutine(this.viewModel, this.event, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DateSelectedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        FoodSearchViewModel foodSearchViewModel = this.viewModel.repository;
        ChooseDate chooseDate = (ChooseDate) this.event;
        foodSearchViewModel.getClass();
        SetFlowValueLambda setFlowValueLambda = new SetFlowValueLambda(foodSearchViewModel, chooseDate.date, null);
        // The launch uses the model's scope, not this coroutine's, so the work's lifetime follows
        // that scope; the two nulls with mask 3 keep launch's default context and start.
        BuildersKt.launch$default(foodSearchViewModel.scope, null, null, setFlowValueLambda, 3);
        return Unit.INSTANCE;
    }
}
