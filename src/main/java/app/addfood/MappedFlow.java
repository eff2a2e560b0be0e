/*
 * A Flow of GroupWithFood lists that collects the wrapped StateFlow through a CountryFilterFlow,
 * which gets the downstream collector and the view model. An index of 0 builds filter variant 0,
 * and any other index builds variant 1.
 */
package app.addfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MappedFlow implements Flow<java.util.List<com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood>> {
    public final int index;
    /**
     * Source that is collected again on each collect call, with a new CountryFilterFlow each time.
     */
    public final StateFlow flow;
    public final AddFoodViewModel viewModel;

    public MappedFlow(StateFlow sourceFlow, AddFoodViewModel addFoodViewModel, int index) {
        this.index = index;
        this.flow = sourceFlow;
        this.viewModel = addFoodViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (index) {
            case 0: {
                CountryFilterFlow countryFilterFlow = new CountryFilterFlow(flowCollector, viewModel, 0);
                flow.collect(countryFilterFlow, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        // Reached for every index except 0. For example, index 1 and index 7 both use variant 1.
        CountryFilterFlow countryFilterFlow = new CountryFilterFlow(flowCollector, viewModel, 1);
        flow.collect(countryFilterFlow, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
