/*
 * Marks every food of the selected groups as bought, then saves a new meal named mealName in mix's
 * group. The meal's id is the current clock time. The meal links one amount per selection, copied
 * from that selection's first amount row. Selections with no amount rows contribute nothing, and
 * the result is whatever saveMealFoodAmounts returns.
 */
package app.meal

import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

suspend fun saveMealFoodsCoroutine(
    mealFoodRepositories: MealRepositories,
    foods: List<SelectedFood>,
    mealName: String,
    mix: GroupFoodSelected.Mix
, ): Any? {

    val caloriesDailyRepository = mealFoodRepositories.caloriesDailyRepository
    val mealFoodRepository = mealFoodRepositories.mealFoodRepository
    // flatten keeps selection order: selections holding 1 and 4 amount rows yield 5 foods to buy.
    val foodsToBuy: List<Food> = foods.map { selectedFood: SelectedFood ->
        selectedFood.run {
            mealWithAmounts.amounts.map { amountFood: TotalAmountMealFood ->

                amountFood.food
            }
        }
    }.flatten()
    caloriesDailyRepository.buyFoods(foodsToBuy);
    // The new meal's id is the clock time in milliseconds, taken after the buy step.
    val currentTimeMillis: Long = System.currentTimeMillis();
    val id = mix.id
    val mealwithAmountsF1: MealFood = MealFood(
        currentTimeMillis,
        mealName,
        id
    );
    // Only each selection's first amount row is kept; an empty selection yields null here.
    val firstAmounts: List<TotalAmountMealFood?> = foods.map { selectedFood: SelectedFood ->
      selectedFood.run { mealWithAmounts.amounts.firstOrNull() }
    };
    // Nulls are dropped, so three selections with one empty give two saved amounts.
    val amounts = firstAmounts.filterNotNull().map {
        val unit = it.amountMealFood.unitBuy;
        val numberBuy = it.amountMealFood.numberBuy
        val id = it.food.id;
        AmountMealFood(unitBuy = unit, numberBuy = numberBuy, idFood = id)
    }

    return mealFoodRepository.saveMealFoodAmounts(
       mealwithAmountsF1, ArrayList(amounts)
    )
}
