/*
 * Marks the foods of the given selections as bought, then saves a meal under the caller's id and
 * name in the group of mix. The meal links one amount per selection, taken from that selection's
 * first amount row. Every food of every selection goes to buyFoods, but only first amounts are
 * saved. A selection with no amounts adds nothing to either list. The result is whatever
 * saveMealFoodAmounts returns.
 */
package app.meal

import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

suspend fun appComponent(
    foodConverters: MealFoodRepositories,
    saveFoodFailure: List<SelectedFood>,
    mealId: Long,
    foodName: String,
    mix: GroupFoodSelected.Mix,
): Any? {

    val caloriesDailyRepository = foodConverters.caloriesDailyRepository
    val mealFoodRepository = foodConverters.mealFoodRepository
    // flatten joins the per-selection lists in selection order: selections with 2 and 3 amount
    // rows give 5 foods.
    val foodsToBuy: List<Food> = saveFoodFailure.map { selectedFood: SelectedFood ->
        selectedFood.run {
            mealWithAmounts.amounts.map { amountFood: TotalAmountMealFood ->

                amountFood.food
            }
        }
    }.flatten()
    // Foods are recorded as bought before the meal row is built and saved.
    caloriesDailyRepository.buyFoods(foodsToBuy)
    val id = mix.id
    val mealwithAmountsF1: MealFood = MealFood(
        mealId,
        foodName,
        id
    );
    // firstOrNull yields null for a selection with no amount rows; filterNotNull below drops it,
    // so the saved list can be shorter than saveFoodFailure.
    val firstAmounts: List<TotalAmountMealFood?> = saveFoodFailure.map { selectedFood: SelectedFood ->
        selectedFood.run { mealWithAmounts.amounts.firstOrNull() }
    };
    val amounts = firstAmounts.filterNotNull().map {
        val unit = it.amountMealFood.unitBuy;
        val numberBuy = it.amountMealFood.numberBuy
        val id = it.food.id;
        // Only unit, count and food id are copied; the meal link is passed separately as
        // mealwithAmountsF1.
        AmountMealFood(unitBuy = unit, numberBuy = numberBuy, idFood = id)
    }

    return mealFoodRepository.saveMealFoodAmounts(
        mealwithAmountsF1, ArrayList(amounts)
    )
}
