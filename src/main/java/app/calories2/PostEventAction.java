/*
 * A two-argument suspend lambda that starts a remote config fetch for a FoodSearchViewModel:
 * invoke copies the lambda through create and runs the copy, and invokeSuspend hands fetchConfig
 * an IapLazyProvider built from the store with tag 2.
 */
package app.calories2;

import config.ConfigHolder;
import kotlin.coroutines.Continuation;
import app.iap.listeners.IapLazyProvider;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.notification2.RemoteConfigFetcher;
import scopes.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodSearchViewModel store;

    public PostEventAction(FoodSearchViewModel store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy keeps the same store.
        return new PostEventAction(store, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope, or the cast throws ClassCastException.
        return ((PostEventAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConfigHolder holder = RemoteConfigFetcher.holder;
        // fetchConfig takes no continuation, so the lambda completes with Unit as soon as this
        // call returns.
        RemoteConfigFetcher.fetchConfig(new IapLazyProvider(store, 2));
        return Unit.INSTANCE;
    }
}
