/*
 * Starts a two-argument suspending function as a coroutine on the given receiver, with completion
 * as the continuation that gets its final result.
 */
package coroutine;

import coroutines.CoroutineJob;
import coroutines.WrappedException;

import coroutines.internal.CoroutineResumer;

import coroutines.continuation.Continuation;

import coroutines.intrinsics.CoroutineIntrinsics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Creates the coroutine and resumes it with Unit; on failure the error is handed to the
 * completion and then rethrown.
 */
public abstract class CoroutineStarter {

    public static final void startCoroutine(Function2 function2, CoroutineJob receiver, CoroutineJob completion) {

        try {
            // The coroutine is created without interception and then intercepted, so its first
            // resume goes through the context's interceptor.
            Continuation intercepted = CoroutineIntrinsics.intercepted(
                    CoroutineIntrinsics.createCoroutineUnintercepted(function2, receiver, completion)
            );

            Result.Companion companion = Result.Companion;
            CoroutineResumer.resume(intercepted, Result.constructor_impl(Unit.INSTANCE));

        } catch (Throwable th) {
            Throwable unwrapped = th;
            // A WrappedException is unwrapped, so both the completion and the caller see the
            // underlying cause.
            if (th instanceof WrappedException) {
                unwrapped = ((WrappedException) th).cause;
            }

            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructor_impl(
                    ResultKt.createFailure(unwrapped)
            ));
            // sneakyThrow always throws, so this outer throw is never reached. It only lets the
            // catch block end without a normal return path.
            throw sneakyThrow(unwrapped);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
