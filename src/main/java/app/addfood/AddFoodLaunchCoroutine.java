/*
 * Runs as a two-argument suspend lambda that takes a CoroutineScope, starts ShowFoodErrorAction as
 * a child job in that scope, and finishes at once. create copies the fragment into a new instance
 * and stores the scope in flowValue. invoke builds that instance through create and runs its body,
 * so each call works with its own scope value.
 */
package app.addfood;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AddFoodLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object flowValue;
    public final AddFoodFragment fragment;

    public AddFoodLaunchCoroutine(AddFoodFragment addFoodFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addFoodFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is returned instead of this, so the launched action always gets the
        // fragment and the scope of the current call.
        AddFoodLaunchCoroutine coroutine = new AddFoodLaunchCoroutine(fragment, continuation);
        coroutine.flowValue = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((AddFoodLaunchCoroutine) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, so nothing is launched for a failed
        // resume.
        ResultKt.throwOnFailure(obj);

        // Launch ShowFoodErrorAction in this scope
        BuildersKt.launch((CoroutineScope) flowValue, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowFoodErrorAction(fragment, null));

        // launch returns without waiting for ShowFoodErrorAction, so the lambda completes with
        // Unit while the action goes on in the scope.
        return Unit.INSTANCE;
    }
}
