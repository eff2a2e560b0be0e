/*
 * Adapts a source flow: each collect wraps the downstream collector in a CollectorWrapper and
 * collects the source into it, returning whatever the source's collect returns.
 */
package app.calories2;

import kotlin.coroutines.Continuation;
import flow.CollectorWrapper;
import flow.Flow;
import flow.FlowCollector;
import flow.ReadonlyFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements Flow {
    public final int kind;
    public final ReadonlyFlow source;

    public MappingFlow(ReadonlyFlow readonlyFlow, int kind) {
        this.kind = kind;
        this.source = readonlyFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 tags the wrapper with 5; any other kind, not just 1, gets 6.
        switch (kind) {
            case 0:
                return this.source.collect(new CollectorWrapper(flowCollector, 5), continuation);
            default:
                return this.source.collect(new CollectorWrapper(flowCollector, 6), continuation);
        }
    }
}
