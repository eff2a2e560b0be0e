/*
 * Coroutine body that pairs two captured nullable Integers. invokeSuspend reads array slots 0 and
 * 1 and returns them as a kotlin Pair, or null if either slot is null, so the consumer gets either
 * a complete pair or nothing. HomeObserverSetup also calls invokeSuspend directly with a null
 * completion, bypassing invoke and create.
 */
package app.calories.ui2;

import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class PairCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only indexes 0 and 1 are read, so the array needs at least two elements; any further ones
     * are ignored.
     */
    public final Integer[] values;

    public PairCreator(Integer[] values, Continuation completion) {
        super(2, completion);
        this.values = values;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PairCreator(this.values, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PairCreator) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Integer first = this.values[0];

        // The second slot is read only when the first is non-null; a null first value returns null
        // without touching index 1.
        if (first != null) {
            int firstValue = first;
            Integer second = this.values[1];
            if (second != null) {
                int secondValue = second;
                // For values {1200, 750} this returns Pair(1200, 750).
                return TuplesKt.to(new Integer(firstValue), new Integer(secondValue));
            }
        }

        return null;
    }
}
