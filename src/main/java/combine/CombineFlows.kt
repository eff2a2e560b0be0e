package combine

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood
import app.selection.ui.SelectedFood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [flows] joined into one value each time any of them emits. [kind] picks
 * the join: 3 pairs the meal's foods (flows[0]) with the foods picked for deletion (flows[1]);
 * 4 gives the picked foods that are still among the meal's foods. For the delete screen's rows
 * (SelectedFood): 5 gives both lists as an array (rows, picks); 6 the picks still among the rows,
 * paired with whether every row is picked.
 */
class CombineFlows(
    val flows: Array<out Flow<*>>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(*flows) { values ->
            val foods = values[0] as List<*>
            val picked = values[1] as List<*>
            when (kind) {
                3 -> foods to picked
                5 -> arrayOf(foods, picked)
                6 -> {
                    // Rows and picks are matched by their first amount's food, as the delete
                    // screen's toggle and merge match them (a pick's selected flag may differ).
                    val rowFoods = foods.map { foodOf(it) }
                    picked.filter { foodOf(it) in rowFoods }.let { it to (foods.isNotEmpty() && it.size == foods.size) }
                }
                else -> picked.filter { it in foods }.map { it as TotalAmountFood }
            }
        }.collect(collector)
    }

    private fun foodOf(row: Any?): String? = (row as SelectedFood).mealWithAmounts.amounts.firstOrNull()?.food?.id
}
