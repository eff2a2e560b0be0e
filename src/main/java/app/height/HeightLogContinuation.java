/*
 * Starts height logging for StartingHeightViewModel. When invoked with a CoroutineScope, it passes
 * that scope, the view model's tall state flow and the shared HeightLogCollector to
 * LifecycleScopeUtil.launchCollect. Each invoke copies itself through create, so the scope is
 * stored in input before invokeSuspend reads it, and the body returns Unit without suspending.
 */
package app.height;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.LifecycleScopeUtil;

public final class HeightLogContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object input;
    public final StartingHeightViewModel holder;

    public HeightLogContinuation(StartingHeightViewModel holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        HeightLogContinuation lambda = new HeightLogContinuation(holder, continuation);
        // The scope is kept here because invokeSuspend has no other way to reach it; a copy made
        // without this line would hand null to launchCollect.
        lambda.input = item;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HeightLogContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        LifecycleScopeUtil.launchCollect((CoroutineScope) this.input, holder.getTallStateFlow(), HeightLogCollector.instance);
        return Unit.INSTANCE;
    }
}
