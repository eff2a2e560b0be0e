/*
 * Turns a selection of meals into a saved recipe in two awaited steps. First, every food of every
 * meal goes to the local calories repository's buyFoods. Then a RecipeFood header is built from
 * the id, name, mix group and serving, and one amount per meal is attached before both go to the
 * recipe food repository.
 */
package app.meal

import app.calories2.CaloriesDailyRepository as LocalCaloriesDailyRepository
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * Saves the selected meals as a recipe food whose amounts are the first amount of each meal,
 * after handing all of the meals' foods to the calories repository.
 */
class SaveRecipeFromMeal(
    private val repositories: MealRepositories,
    private val meals: List<SelectedFood>,
    private val recipeId: Long,
    private val name: String,
    private val mix: GroupFoodSelected.Mix,
    private val quantity: Float,
) {
    /**
     * The result of saveRecipeFoodAmounts is returned unchanged, typed as Any?.
     */
    suspend operator fun invoke(): Any? {
        (repositories.caloriesDailyRepository as LocalCaloriesDailyRepository).buyFoods(
            meals.flatMap { meal -> meal.mealWithAmounts.amounts.map { it.food } },
        )

        val recipeFood = RecipeFood(
            idRecipeFood = recipeId,
            title = name,
            idGroup = mix.id,
            serving = quantity,
        )

        // Only the first amount of each meal is kept, and meals with no amounts are dropped. For
        // example, meals with amounts [a, b], [] and [c] give two recipe amounts, from a and c,
        // while buyFoods above received the foods of a, b and c.
        val amounts = meals
            .mapNotNull { it.mealWithAmounts.amounts.firstOrNull() }
            .map { amount ->
                AmountRecipeFood(
                    unitBuy = amount.amountMealFood.unitBuy,
                    numberBuy = amount.amountMealFood.numberBuy,
                    idFood = amount.food.id,
                )
            }

        // The amounts are copied into a new ArrayList before being passed along.
        return repositories.recipeFoodRepository.saveRecipeFoodAmounts(recipeFood, ArrayList(amounts))
    }
}
