/*
 * Continuation frame for a suspended emit call on a flow collector. When resumed, it stores the
 * result, flags the label and calls the same collector's emit again, passing itself as the
 * continuation.
 */
package app.food.update;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    /**
     * State index of the emit state machine; invokeSuspend sets its sign bit.
     */
    public int label;

    public final FlowCollector collector;

    public EmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
