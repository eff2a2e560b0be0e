package app.flow2;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment;

import lifecycle.LifecycleScopeUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Ac.F_2;
import ab.b_2;
import bb.a_2;
import cb.j_2;

/**
 * Coroutine body that starts collecting three view-model flows in the scope it is invoked with.
 */
public final class CreateFoodObserver extends j_2 implements Function2 {
    public Object value;
    public final CreateFoodFragment fragment;

    public CreateFoodObserver(CreateFoodFragment createFoodFragment, b_2 continuation) {
        super(2, continuation);
        this.fragment = createFoodFragment;
    }

    @Override
    public final b_2 create(Object scope, b_2 continuation) {
        CreateFoodObserver createFoodObserver = new CreateFoodObserver(this.fragment, continuation);
        // The scope arrives through create and is kept in value, because invokeSuspend only
        // receives Unit.
        createFoodObserver.value = scope;
        return createFoodObserver;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CreateFoodObserver) create((F_2) scope, (b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        F_2 coroutineScope = (F_2) this.value;
        CreateFoodFragment createFoodFragment = this.fragment;
        // Each flow goes to collectInScope with the CreateFoodCollector mode that matches its
        // element type: 0 for messages, 1 for validity, 2 for selected food.
        LifecycleScopeUtil.collectInScope(coroutineScope, createFoodFragment.getViewModel().uiEffects, new CreateFoodCollector(createFoodFragment, 0));
        LifecycleScopeUtil.collectInScope(coroutineScope, createFoodFragment.getViewModel().isValidFlow, new CreateFoodCollector(createFoodFragment, 1));
        LifecycleScopeUtil.collectInScope(coroutineScope, createFoodFragment.getViewModel().toastEvents, new CreateFoodCollector(createFoodFragment, 2));
        return Unit.INSTANCE;
    }
}
