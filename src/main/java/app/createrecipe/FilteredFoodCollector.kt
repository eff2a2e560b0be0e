package app.createrecipe

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each list of groups from upstream into exactly one list sent downstream; caseId picks
 * between the country filter and the mix mapping.
 */
internal class FilteredFoodCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: CreateRecipeViewModel,
    private val caseId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Case 0 keeps only the groups of the current country
        if (caseId == 0) {
            downstream.emit(
                (value as List<GroupWithFood>).filter {
                    // Country codes are compared ignoring letter case, so a group's code differing
                    // only in case still passes.
                    it.groupFood.country.equals(viewModel.getCountryCode(), true)
                }
            )
            // Without this return, case 0 would also emit the mapped list.
            return
        }

        // Any other case turns each group into its selectable mix, skipping the ones without one
        downstream.emit(
            (value as List<GroupWithFood>).mapNotNull {
                GroupFoodSelected.Mix.createMix(
                    viewModel.context,
                    it.groupFood.id,
                    it.groupFood.rootGroup,
                    false
                )
            }
        )
    }
}
