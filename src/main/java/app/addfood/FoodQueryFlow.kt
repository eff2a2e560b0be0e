/*
 * Runs one of three list builders on Dispatchers.IO with the flow's combined arguments and the
 * view model, then emits the builder's result to the collector. Type 0 picks the first builder, 1
 * the second, and any other value the third.
 */
package app.addfood

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.addfood.UpdateSelectedFoods as FoodListBuilder
import app.addfood.MapGroupsToMix as GroupListBuilder

class FoodQueryFlow(
    private val type: Int,
    private val repository: AddFoodViewModel
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        args: Array<Any?>
    ) {
        val result: Any? = when (type) {
            0 -> {
                withContext(Dispatchers.IO,
                        FoodListBuilder(args, repository))
            }
            1 -> {
                withContext(Dispatchers.IO,
                        GroupListBuilder(args, repository))
            }
            else -> {
                withContext(Dispatchers.IO,
                        MealListBuilder(args, repository, null))
            }
        }
        // withContext returns to the caller's context first, so emit runs there and not on IO.
        collector.emit(result)
    }
}
