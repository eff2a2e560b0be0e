/*
 * Builds the food groups by reflection, stores them in the view model and keeps the group
 * selection on a group that exists. It creates an instance of every sealed subclass of
 * GroupFoodSelected.All that has a (Context, Boolean) constructor, then sorts them by position.
 */
package app.addfood

import android.content.Context
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.CoroutineScope

class LoadFoodGroupsCoroutine(private val viewModel: AddFoodViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every sealed subclass of All with a (Context, Boolean) constructor becomes one group
        val groups: List<GroupFoodSelected.All> = try {
            GroupFoodSelected.All::class.sealedSubclasses
                .mapNotNull { subclass ->
                    val constructor = subclass.constructors.firstOrNull {
                        it.parameters.size == 2 &&
                            it.parameters[0].type.classifier == Context::class &&
                            it.parameters[1].type.classifier == Boolean::class
                    }
                    // Each group is created with the view model's context and false; subclasses
                    // without such a constructor are skipped.
                    constructor?.call(viewModel.context, false)
                }
                .sortedBy { it.position }
        } catch (e: Exception) {
            // Any reflection failure leaves no groups at all, not a partial list.
            emptyList()
        }
        viewModel.groupsState.value = groups
        val selectedPosition = viewModel.selectedPositionState
        // Keep the current selection while it still exists
        if (groups.any { it.position == selectedPosition.value }) {
            return
        }
        // Falls back to the first group's position, or to null when no groups were built.
        selectedPosition.value = groups.firstOrNull()?.position
    }
}
