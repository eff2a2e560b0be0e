package app.meal

import app.adapters.TypedHolder
import app.calories2.FoodUpdater
import app.calories2.CaloriesDailyRepository as LocalCaloriesDailyRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.launch

/**
 * Launches the update of [food] in the repository's own scope without waiting for it.
 */
class InsertFoodAction(
    private val repositories: TypedHolder,
    private val food: Food,
) {
    suspend operator fun invoke() {
        (repositories.target as LocalCaloriesDailyRepository).run {
            // launch returns at once, so invoke finishes before the update and never sees its
            // failures.
            scope.launch(block = FoodUpdater(this, food, null))
        }
    }
}
