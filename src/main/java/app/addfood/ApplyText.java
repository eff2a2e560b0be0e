/*
 * Coroutine body that takes a SearchFoodAll action and puts its keyword into the state flow
 * returned by getSearchQueryState. create makes a new instance with the same action and view
 * model, and invoke runs it once, returning Unit without suspending.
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

public final class ApplyText extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFoodViewModel viewModel;
    public final GroupFoodAction $state;

    public ApplyText(GroupFoodAction groupFoodAction, AddFoodViewModel addFoodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.$state = groupFoodAction;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AddFoodViewModel addFoodViewModel = this.viewModel;
        return new ApplyText(this.$state, addFoodViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyText) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlowImpl = this.viewModel.getSearchQueryState();
        // $state must be a SearchFoodAll; any other action type throws ClassCastException here.
        String str = ((SearchFoodAll) this.$state).getKeyword();
        // Strings are compared with equals, so setting the same keyword twice emits once.
        stateFlowImpl.setValue(str);
        return Unit.INSTANCE;
    }
}
