/*
 * Continuation that carries a suspended FilteredFoodCollector.emit call back into emit when it
 * resumes.
 */
package app.createrecipe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final FilteredFoodCollector collector;

    public CollectorContinuation(FilteredFoodCollector filteredFoodCollector,
            Continuation continuation) {
        super(continuation);
        this.collector = filteredFoodCollector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // On every resume the result is saved and the top bit of stateBits is set before emit is
        // entered again with this same object and a null value.
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
