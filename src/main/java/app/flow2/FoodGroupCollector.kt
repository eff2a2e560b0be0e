/*
 * Forwards each value downstream after one of two steps chosen by mode. Mode 0 keeps only the
 * groups whose country matches the view model's code, ignoring case; any other mode maps the
 * groups to unselected items and drops nulls. Each value must be a List<GroupWithFood>, or the
 * cast throws.
 */
package app.flow2

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.flow.FlowCollector

class FoodGroupCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: CreateFoodViewModel,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> downstream.emit(
                (value as List<GroupWithFood>).filter {
                    it.groupFood.country.equals(viewModel.getCountryCode(), ignoreCase = true)
                }
            )

            else -> downstream.emit((value as List<GroupWithFood>).mapNotNull {
                GroupFoodSelected.Mix.createMix(
                    viewModel.context, it.groupFood.id, it.groupFood.rootGroup, false
                )
            })
        }
    }
}
