/*
 * Continuation used when FoodGroupCollector.emit suspends. On resumption it records the result,
 * sets the sign bit of label and calls emit again with itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuationOne extends ContinuationImpl {
    public Object result;
    public int label;
    public final FoodGroupCollector collector;

    public EmitContinuationOne(FoodGroupCollector foodGroupCollector, Continuation continuation) {
        super(continuation);
        this.collector = foodGroupCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks a resumed call for the emit state machine.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on re-entry, and emit's return value goes straight back to
        // the resumer.
        return this.collector.emit(null, this);
    }
}
