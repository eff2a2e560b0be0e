/*
 * Coroutine body that starts one child coroutine, running InitialNavigationCoroutine for the
 * activity, in the CoroutineScope it is invoked with. create stores that scope in value, so invoke
 * must go through create before invokeSuspend. Calling invokeSuspend on the original object would
 * find value still null. The body returns right after launching and does not wait for the child to
 * finish.
 */
package app.main;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Holds the CoroutineScope passed to create; it is read once in invokeSuspend.
     */
    public Object value;

    public LaunchCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchCoroutine launchCoroutine = new LaunchCoroutine(this.activity, continuation);
        launchCoroutine.value = obj;
        return launchCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the child inherits the scope's context;
        // CoroutineStart.DEFAULT schedules it right away.
        BuildersKt.launch((CoroutineScope) this.value, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, continuation) -> new InitialNavigationCoroutine(this.activity).run((Continuation<? super Unit>) continuation));
        return Unit.INSTANCE;
    }
}
