/*
 * Coroutine body that runs a Callable and returns its result as the coroutine's own result. invoke
 * creates a fresh copy bound to the given continuation and runs it at once. The body never
 * suspends. Any exception from call, checked or not, is rethrown unchanged through sneakyThrow
 * instead of being wrapped.
 */
package room.coroutines;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.Callable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable callable;

    public CallableCoroutine(Callable callable, Continuation continuation) {
        super(2, continuation);
        this.callable = callable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallableCoroutine(this.callable, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallableCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // call runs synchronously on whatever thread resumes this coroutine.
            return this.callable.call();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the catch
            // block end in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the callable without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // Throwable leaves as it was caught.
        throw (T) thrown;
    }
}
