/*
 * Turns a positional argument array (foods list, resize flag, nullable target total) into the list
 * to show: a null total gives an empty list, and otherwise the list comes back unchanged unless
 * resize is on, in which case indexed copies go through distribute toward that total.
 */
package app.addfood.viewmodel

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.adapter.FoodSelectedV2
import kotlinx.coroutines.CoroutineScope

internal class ReindexFoodsLambda(
    private val args: Array<Any?>,
    private val viewModel: AddFoodViewModel,
) : suspend (CoroutineScope) -> List<FoodSelectedV2> {
    override suspend fun invoke(scope: CoroutineScope): List<FoodSelectedV2> {
        // An element of the wrong type, or a null at index 1, makes a cast throw.
        @Suppress("UNCHECKED_CAST")
        val foods = args[0] as List<FoodSelectedV2>
        val isResizeActive = args[1] as Boolean

        return when (val sum = args[2] as Int?) {
            null -> emptyList()

            else -> when {
                isResizeActive -> {
                    val foodsWithIndex = foods.mapIndexed { i, it -> i to it.copy() }

                    viewModel.distribute(foodsWithIndex.toHashSet(), sum)
                }

                else -> foods
            }
        }
    }
}
