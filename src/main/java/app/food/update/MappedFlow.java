/*
 * Flow that collects from a wrapped state flow through an adapter collector chosen by type: type 0
 * builds the adapter with argument 1, and every other type builds it with argument 4. collect
 * always returns the suspended marker, whatever the inner collect returned.
 */
package app.food.update;

import Dc.L0_2;
import Dc.f0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {

    public final int type;

    public final L0_2 stateFlow;

    /**
     * The type is fixed here and picks the adapter again on each collect call.
     */
    public MappedFlow(L0_2 stateFlow, int type) {
        this.type = type;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.type) {
            case 0:
                {
                    f0_2 mappedCollector = new f0_2(collector, 1);
                    this.stateFlow.collect(mappedCollector, continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            default:
                {
                    f0_2 mappedCollector = new f0_2(collector, 4);
                    this.stateFlow.collect(mappedCollector, continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
        }
    }
}
