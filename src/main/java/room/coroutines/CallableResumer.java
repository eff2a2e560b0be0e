/*
 * Coroutine body that runs a Callable and hands the outcome to a separate CancellableContinuation
 * instead of returning it. A normal result resumes that continuation with the value. Any Throwable
 * from call is wrapped as a failure Result, so the waiting coroutine resumes by throwing it. The
 * body itself always finishes with Unit, whatever the callable did.
 */
package room.coroutines;

import kotlinx.coroutines.CancellableContinuation;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallableResumer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable callable;
    public final CancellableContinuation continuation;

    public CallableResumer(Callable callable, CancellableContinuation continuation, Continuation completion) {
        super(2, completion);
        this.callable = callable;
        this.continuation = continuation;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallableResumer(this.callable, this.continuation, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallableResumer) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CancellableContinuation continuation = this.continuation;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        try {
            // Passing the plain value works because a successful kotlin Result is represented by
            // the value itself.
            continuation.resumeWith(this.callable.call());
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            // createFailure wraps e so the resumed coroutine rethrows it instead of receiving it
            // as an ordinary value.
            continuation.resumeWith(ResultKt.createFailure(e));
        }

        return Unit.INSTANCE;
    }
}
