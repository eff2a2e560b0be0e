/*
 * Hands each non-null item to the fragment's adapter through submitData and skips null items.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import food.FoodItem

class FoodItemCollectorLambda(private val fragment: AddFoodFragment) {
    suspend operator fun invoke(item: FoodItem?) {
        item?.let {
            fragment.adapter.submitData(it)
        }
    }
}
