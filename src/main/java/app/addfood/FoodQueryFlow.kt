package app.addfood

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FoodQueryFlow(
    private val type: Int,
    private val repository: AddFoodViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        args: Array<Any?>
    ) {
        // Any type other than 0 or 1 uses MealListBuilder. withContext returns to the caller's
        // context, so emit runs there, not on IO.
        val result: Any? = when (type) {
            0 -> {
                withContext(Dispatchers.IO,
                        FoodListBuilder(args, repository, null))
            }
            1 -> {
                withContext(Dispatchers.IO,
                        GroupListBuilder(args, repository, null))
            }
            else -> {
                withContext(Dispatchers.IO,
                        MealListBuilder(args, repository, null))
            }
        }
        collector.emit(result)
    }
}
