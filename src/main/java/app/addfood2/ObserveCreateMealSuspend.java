/*
 * Starts collecting two flows from CreateMealFragment's view model in the coroutine scope it is
 * invoked with. Values from getEffects go to a CreateMealEmitter with index 0, which shows them as
 * toasts. Values from getNavigation go to one with index 1, which logs the action, stores the
 * selected food and pops the back stack. Both emitters get the same fragment, so both use its view
 * model and navigation controller.
 */
package app.addfood2;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment;

import app.util.LifecycleScopeUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveCreateMealSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CreateMealFragment fragment;

    public ObserveCreateMealSuspend(CreateMealFragment createMealFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = createMealFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveCreateMealSuspend observeCreateMealSuspend = new ObserveCreateMealSuspend(this.fragment, continuation);
        // The scope passed to create is kept here because invokeSuspend needs it for both
        // LifecycleScopeUtil.collectFlow calls.
        observeCreateMealSuspend.scope = obj;
        return observeCreateMealSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveCreateMealSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CreateMealFragment createMealFragment = this.fragment;
        LifecycleScopeUtil.collectFlow(coroutineScope, createMealFragment.getViewModel().getEffects(), new CreateMealEmitter(createMealFragment, 0));
        // fragment is final, so this reads the same instance as createMealFragment above.
        CreateMealFragment createMealFragment2 = this.fragment;
        LifecycleScopeUtil.collectFlow(coroutineScope, createMealFragment2.getViewModel().getNavigation(), new CreateMealEmitter(createMealFragment2, 1));
        return Unit.INSTANCE;
    }
}
