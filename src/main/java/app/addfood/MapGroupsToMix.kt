/*
 * Builds Mix adapter items from a list of groups with their foods, flagging as selected the group
 * whose id equals the given id. With no selected id it returns null instead of an empty list.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelectedFactory
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.CoroutineScope

class MapGroupsToMix(private val currentAllList: Array<Any?>, private val presenter: AddFoodViewModel) :
    suspend (CoroutineScope) -> List<GroupFoodSelected.Mix>? {

    // currentAllList holds the groups and the selected group id
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<GroupFoodSelected.Mix>? {
        val groups = currentAllList[0] as List<GroupWithFood>
        // Index 1 must hold an Int or null; a null id skips the mapping entirely.
        val selectedId = currentAllList[1] as Int?
        val mappedGroups = selectedId?.let { currentId ->
            groups.mapNotNull { group ->
                GroupFoodSelectedFactory.createMix(
                    presenter.context,
                    group.groupFood.id,
                    group.groupFood.rootGroup,
                    currentId == group.groupFood.id
                )
            }
        }
        return mappedGroups
    }
}
