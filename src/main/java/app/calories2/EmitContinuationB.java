/*
 * Keeps the frame of a suspended CollectorWrapper.emit call; on resume it stores the result and
 * calls emit again with this frame and a null first argument.
 */
package app.calories2;

import kotlin.coroutines.Continuation;
import flow.CollectorWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper collector;

    public EmitContinuationB(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.collector = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this frame as resuming rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        CollectorWrapper wrapper = this.collector;
        return wrapper.emit(null, this);
    }
}
