/*
 * Flow that, when collected, wraps the downstream collector in a FoodGroupCollector bound to the
 * view model and collects the source into that wrapper. Mode 0 gives the wrapper 0, and every
 * other mode gives it 1.
 */
package app.flow2;

import Dc.r0_2;
import ab.b_2;
import Dc.i_2;
import Dc.j_2;
import bb.a_2;

public final class IndexedFlowSource implements i_2 {
    public final int mode;
    public final r0_2 source;
    public final CreateFoodViewModel viewModel;

    public IndexedFlowSource(r0_2 readonlyFlow, CreateFoodViewModel createFoodViewModel, int i) {
        this.mode = i;
        this.source = readonlyFlow;
        this.viewModel = createFoodViewModel;
    }

    @Override
    public final Object collect(j_2 flowCollector, b_2 continuation) {
        switch (this.mode) {
            case 0:
                this.source.collect(new FoodGroupCollector(flowCollector, this.viewModel, 0), continuation);
                // a_2.COROUTINE_SUSPENDED is returned whatever source.collect itself returned.
                return a_2.COROUTINE_SUSPENDED;
            default:
                this.source.collect(new FoodGroupCollector(flowCollector, this.viewModel, 1), continuation);
                return a_2.COROUTINE_SUSPENDED;
        }
    }
}
