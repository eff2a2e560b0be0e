/*
 * Implements collect for a flow derived from source. Each call wraps the downstream flowCollector
 * in a new GroupFoodCollector, built with the view model and a mode of 0, 1 or 2, and collects
 * source into it. index picks the mode: 0 and 1 map to themselves and any other value maps to 2.
 */
package app.addfood2;

import Dc.r0_2;

public final class IndexedFlowCollector implements Dc.i_2 {
    /**
     * Fixed at construction, so every collect call on this instance passes the same mode to
     * GroupFoodCollector.
     */
    public final int index;
    public final r0_2 source;
    public final AddFoodViewModel viewModel;

    public IndexedFlowCollector(r0_2 sourceFlow, AddFoodViewModel addFoodViewModel, int i) {
        this.index = i;
        this.source = sourceFlow;
        this.viewModel = addFoodViewModel;
    }

    @Override
    public final Object collect(Dc.j_2 flowCollector, ab.b_2 continuation) {
        switch (this.index) {
            case 0: {
                GroupFoodCollector groupFoodCollector = new GroupFoodCollector(flowCollector, this.viewModel, 0);
                this.source.collect(groupFoodCollector, continuation);
                // Each branch returns COROUTINE_SUSPENDED after source.collect, whatever that call
                // returned.
                return bb.a_2.COROUTINE_SUSPENDED;
            }
            case 1: {
                GroupFoodCollector groupFoodCollector = new GroupFoodCollector(flowCollector, this.viewModel, 1);
                this.source.collect(groupFoodCollector, continuation);
                return bb.a_2.COROUTINE_SUSPENDED;
            }
            default: {
                GroupFoodCollector groupFoodCollector = new GroupFoodCollector(flowCollector, this.viewModel, 2);
                this.source.collect(groupFoodCollector, continuation);
                return bb.a_2.COROUTINE_SUSPENDED;
            }
        }
    }
}
