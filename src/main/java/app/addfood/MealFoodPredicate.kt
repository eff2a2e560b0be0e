package app.addfood

import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood

// Every kind matches on the id of the first food of the selected meal
class MealFoodPredicate(
    private val food: TotalAmountMealFood,
    private val kind: Int) : (SelectedFood) -> Boolean {
    /**
     * Only the first amount of the selected meal is compared, and later foods are ignored.
     */
    override fun invoke(it: SelectedFood) = food.food.id == it.mealWithAmounts.amounts.firstOrNull()?.food?.id
}
