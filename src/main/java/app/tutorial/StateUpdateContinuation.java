/*
 * Replaces TutorialViewModel's tutorial state with a given FabState inside a coroutine. It reads
 * the current value and retries compareAndSet until no other writer has changed the flow in
 * between. This guarantees the new state is the last value this call writes, and the body never
 * suspends.
 */
package app.tutorial;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final FabState newState;
    public final TutorialViewModel flow;

    public StateUpdateContinuation(TutorialViewModel flow, FabState newState, Continuation continuation) {
        super(2, continuation);
        this.newState = newState;
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        return new StateUpdateContinuation(flow, newState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateUpdateContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        MutableStateFlow stateFlow = flow.getTutorialState();
        Object existingState;

        // Loops only when another writer changed the value between getValue and compareAndSet.
        // compareAndSet compares by equals, so a state equal to the current one succeeds at once
        // without a new emission.
        do {
            existingState = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(existingState, newState));

        return Unit.INSTANCE;
    }
}
