/*
 * Marks every food of the selected groups as bought, then saves a new recipe named foodName in
 * mix's group at foodPrice. The recipe's id is the current clock time. The recipe links one
 * AmountRecipeFood per selection, copied from that selection's first amount row. Selections with
 * no amount rows contribute nothing. The result is whatever saveRecipeFoodsAmounts returns.
 */
package app.meal

import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

suspend fun saveRecipeFoodsCoroutine(
    foodConverters: CaloriesDailyConverters,
    foods: List<SelectedFood>,
    foodName: String,
    mix: GroupFoodSelected.Mix,
    foodPrice: Float,
): Any? {

    val caloriesDailyRepository = foodConverters.caloriesDailyRepository
    val recipeFoodRepository = foodConverters.recipeFoodRepository
    // All amount rows of all selections are bought, in selection order, not just the first ones
    // saved below.
    val foodsToBuy: List<Food> = foods.map { selectedFood: SelectedFood ->
        selectedFood.run {
            mealWithAmounts.amounts.map { amountFood: TotalAmountMealFood ->

                amountFood.food
            }
        }
    }.flatten()
    caloriesDailyRepository.buyFoods(foodsToBuy);
    // The recipe id is the clock time in milliseconds, read after buyFoods.
    val currentTimeMillis: Long = System.currentTimeMillis();
    val id = mix.id
    // The values go in this order: id, name, group id, price.
    val mealwithAmountsF1: RecipeFood = RecipeFood(
        currentTimeMillis,
        foodName,
        id,
        foodPrice
    );
    // A selection with no amount rows gives null, which filterNotNull drops.
    val firstAmounts: List<TotalAmountMealFood?> = foods.map { selectedFood: SelectedFood ->
        selectedFood.run { mealWithAmounts.amounts.firstOrNull() }
    };
    val amounts = firstAmounts.filterNotNull().map {
        val unit = it.amountMealFood.unitBuy;
        val numberBuy = it.amountMealFood.numberBuy
        val id = it.food.id;

        // Each entry copies unit, count and food id from a meal amount row into the recipe amount
        // type.
        AmountRecipeFood(unitBuy = unit, numberBuy = numberBuy, idFood = id)
    }

    return recipeFoodRepository.saveRecipeFoodAmounts(
        mealwithAmountsF1, ArrayList(amounts)
    )
}
