package r7

import app.meal.MealFoodRepositories
import app.meal.appComponent
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * Overwrites a stored custom meal (kept under its id) with new foods, name and group.
 */
class UpdateMealFoodUseCase(
    private val repositories: MealFoodRepositories,
) {
    /**
     * Returns the meal read back after the update, or null if the read finds none.
     */
    suspend fun updateMeal(
        foods: List<SelectedFood>,
        idMealFood: Long,
        mealName: String,
        mix: GroupFoodSelected.Mix,
    ): MealWithAmounts? = appComponent(repositories, foods, idMealFood, mealName, mix) as MealWithAmounts?
}
