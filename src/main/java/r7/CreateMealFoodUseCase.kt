package r7

import app.meal.MealRepositories
import app.meal.saveMealFoodsCoroutine
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * Saves a new custom meal built from the chosen foods: its MealFood row, one AmountMealFood per
 * food and the cross refs that link them.
 */
class CreateMealFoodUseCase(
    private val repositories: MealRepositories,
) {
    /**
     * Returns the stored meal read back with its amounts, or null if the read finds none.
     */
    suspend fun createMeal(
        foods: List<SelectedFood>,
        mealName: String,
        mix: GroupFoodSelected.Mix,
    ): MealWithAmounts? = saveMealFoodsCoroutine(repositories, foods, mealName, mix) as MealWithAmounts?
}
