/*
 * Flow that passes each collection of the source flow through a FilteredFoodCollector bound to the
 * view model and to a mode taken from kind.
 */
package app.createrecipe;

import Dc.r0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFoodFlow implements Flow {
    public final r0_2 source;
    public final CreateRecipeViewModel viewModel;
    /**
     * Mode selector: 0 picks collector mode 0, and every other value picks mode 1.
     */
    public final int kind;

    public MappedFoodFlow(r0_2 source, CreateRecipeViewModel vm, int kind) {
        this.kind = kind;
        this.source = source;
        this.viewModel = vm;
    }

    /**
     * Whatever source.collect returns, this method returns COROUTINE_SUSPENDED in both modes.
     */
    @Override
    public Object collect(FlowCollector downstreamFlow, Continuation continuation) {
        switch (kind) {
            case 0:
                source.collect(
                        new FilteredFoodCollector(downstreamFlow, viewModel, 0),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                source.collect(
                        new FilteredFoodCollector(downstreamFlow, viewModel, 1),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
