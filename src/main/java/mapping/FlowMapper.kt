package mapping

import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view of the cached food groups (each value of [source] a list of GroupWithFood): kind 1 gives
 * the recipes among the groups' foods, any other kind the groups with their foods (the menu).
 */
class FlowMapper(
    private val source: Flow<*>,
    private val kind: Int
) : Flow<List<Any?>> {

    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        source.collect { value ->
            val groups = (value as List<*>?).orEmpty().filterIsInstance<GroupWithFood>()
            if (kind == 1) {
                collector.emit(groups.flatMap { it.listFood }.filter { it.createType == CreateFoodType.Recipe })
            } else {
                collector.emit(groups)
            }
        }
    }
}
