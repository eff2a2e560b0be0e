/*
 * A Flow that, on each collection, hands its source flows to CombineKt.combineInternal together
 * with an ArrayFactory and a FoodQueryFlow built for the view model, and collects the result into
 * the downstream collector. The index field chooses the variant. With 0 or 1, FoodQueryFlow gets
 * that same number, and any other index falls through to variant 2. The ArrayFactory argument
 * changes along with the variant.
 */
package app.addfood;

import app.flow.ArrayFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow {
    /**
     * Only 0 and 1 have their own cases, so an index of 5, for example, behaves exactly like 2.
     */
    public final int index;
    public final Flow[] flows;
    public final AddFoodViewModel viewModel;

    public CombinedFlow(Flow[] flowArray, AddFoodViewModel addFoodViewModel, int index) {
        this.index = index;
        this.flows = flowArray;
        this.viewModel = addFoodViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (index) {
            case 0: {
                Flow[] flowArray = this.flows;
                ArrayFactory arrayFactory = new ArrayFactory(flowArray, 9);
                Object object = CombineKt.combineInternal(flowCollector, flowArray, arrayFactory, new FoodQueryFlow(0, viewModel), continuation);
                // combineInternal returns COROUTINE_SUSPENDED when it pauses, and that marker is
                // passed up so the caller resumes later. Any other result means the combination
                // has ended, and that is reported as Unit.
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
            case 1: {
                Flow[] flowArray = this.flows;
                ArrayFactory arrayFactory = new ArrayFactory(flowArray, 10);
                Object object = CombineKt.combineInternal(flowCollector, flowArray, arrayFactory, new FoodQueryFlow(1, viewModel), continuation);
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
        }
        // Default path, reached for every index other than 0 and 1.
        Flow[] flowArray = this.flows;
        ArrayFactory arrayFactory = new ArrayFactory(flowArray, 11);
        Object object = CombineKt.combineInternal(flowCollector, flowArray, arrayFactory, new FoodQueryFlow(2, viewModel), continuation);

        return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
    }
}
