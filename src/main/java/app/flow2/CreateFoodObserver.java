/*
 * Coroutine body that connects three of the create-food view model's flows to CreateFoodCollector
 * instances within one coroutine scope. create stores the scope it is given in value and
 * invokeSuspend reads it back, so invokeSuspend must run on an instance built by create, as invoke
 * does. Collector modes line up with the flows: 0 for ui effects, 1 for the validity flow and 2
 * for toast events.
 */
package app.flow2;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment;

import app.util.LifecycleScopeUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CreateFoodObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope handed to create; on an instance made only by the constructor it stays null,
     * and invokeSuspend would then pass a null scope on.
     */
    public Object value;
    public final CreateFoodFragment fragment;

    public CreateFoodObserver(CreateFoodFragment createFoodFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = createFoodFragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        CreateFoodObserver createFoodObserver = new CreateFoodObserver(this.fragment, continuation);
        createFoodObserver.value = scope;
        return createFoodObserver;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A first argument that is not a CoroutineScope makes this cast throw before any flow is
        // collected.
        return ((CreateFoodObserver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        CreateFoodFragment createFoodFragment = this.fragment;
        LifecycleScopeUtil.collectFlow(coroutineScope, createFoodFragment.getViewModel().getUiEffects(), new CreateFoodCollector(createFoodFragment, 0));
        LifecycleScopeUtil.collectFlow(coroutineScope, createFoodFragment.getViewModel().isValidFlow(), new CreateFoodCollector(createFoodFragment, 1));
        // Mode 2 reaches CreateFoodCollector's default branch, which casts each value to
        // SelectedFood, stores it in AddFoodFragment.pendingFood and pops the back stack.
        LifecycleScopeUtil.collectFlow(coroutineScope, createFoodFragment.getViewModel().getToastEvents(), new CreateFoodCollector(createFoodFragment, 2));
        return Unit.INSTANCE;
    }
}
