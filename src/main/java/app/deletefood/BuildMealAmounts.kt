/*
 * Fills _foods from the selected meal once its mode matches the selected meal mode, suspending
 * until the two repository flows agree. Each food becomes a SelectedFood wrapping a one-entry
 * MealWithAmounts. Its calories are scaled to the stored amount. Its amount text is in the bought
 * unit, written as a whole number plus a common fraction for non-gram units.
 */
package app.deletefood

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import app.notification2.UnitConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import app.selection.ui.FoodItemType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount
import app.selection.ui.SelectedFood

class BuildMealAmounts(
    val viewModel: DeleteFoodViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var mealWithFood = viewModel.repository.selectedMealCalories.value
        // Keeps re-reading until the selected meal matches the current meal mode.
        while (true) {
            val repository = viewModel.repository
            val element = mealWithFood
            if (element != null) {
                val meal = element.meal
                // Reads the selected mode afresh, so a mode change during the wait just triggers
                // another pass.
                if (meal != null && meal.mode == repository.selectedLanmeTix.value.mode) {
                    viewModel._foods.update {
                        element.listTotalAmountFood.map { food ->
                            val weight = food.amount
                            val calories = food.food.calories
                            // Calories are per 100 of the stored amount, and a missing value
                            // counts as 0; e.g. amount 150 with 200 calories gives 150 * 200 / 100
                            // = 300.
                            val caloriesPer100 = calories ?: 0.0f
                            val hundred = 100f
                            val totalCalories = weight * caloriesPer100 / hundred
                            // A food whose bought unit name is not among its units returns from
                            // invoke itself, since update and map are inline, so _foods is left as
                            // it was for the whole meal.
                            val unit = food.food.units.firstOrNull { it.second == food.amountFood.unitBuy.second }
                                ?: return
                            // Converts the stored amount to the bought unit; e.g. 150 with a unit
                            // factor of 100 gives 1.5.
                            val amount = weight / unit.first
                            val name = food.food.name
                            // The wrappers get zero ids; selection code matches foods only by the
                            // food id of the first amount entry.
                            val mealFood = MealFood(0L, name, 0)
                            val unitBuy = food.amountFood.unitBuy
                            val id = food.food.id
                            val amountMealFood = AmountMealFood(0L, unitBuy, amount, id)
                            val foodEntity = food.food
                            val amounts = listOf(TotalAmountMealFood(amountMealFood, foodEntity))
                            val mealWithAmounts = MealWithAmounts(mealFood, amounts)
                            val type = FoodItemType
                            val isGrams = food.amountFood.unitBuy.second == "g"
                            val context = viewModel.context
                            var subtitle = ""
                            val amountText: String
                            if (isGrams) {
                                amountText = context.getString(R.string.s_g, UnitConverter.formatFloat(amount))
                            } else {
                                // The whole part truncates toward zero. The remainder is rounded
                                // to two decimals and compared exactly with 0.25, 0.33, 0.5, 0.67
                                // and 0.75, each built the same way, so a third (0.3333) rounds to
                                // 0.33 and matches.
                                val whole = amount.toInt()
                                val wholeText = if (whole == 0) "" else "$whole "
                                val fraction = (Math.round((amount - whole) * hundred) / 100.0).toFloat()
                                var fractionText = "0"
                                // Zero remainder: 2.0 shows as "2 " and 0.0 as "0".
                                if (fraction == 0.0f) {
                                    if (whole != 0) {
                                        fractionText = ""
                                    }
                                } else if (fraction == (Math.round(25.0f) / 100.0).toFloat()) {
                                    fractionText = context.getString(R.string.fraction_one_quarter)
                                } else if (fraction == (Math.round(33.333336f) / 100.0).toFloat()) {
                                    fractionText = context.getString(R.string.fraction_one_third)
                                } else if (fraction == (Math.round(50.0f) / 100.0).toFloat()) {
                                    fractionText = context.getString(R.string.fraction_one_half)
                                } else if (fraction == (Math.round(66.66667f) / 100.0).toFloat()) {
                                    fractionText = context.getString(R.string.fraction_two_thirds)
                                } else if (fraction == (Math.round(75.0f) / 100.0).toFloat()) {
                                    fractionText = context.getString(R.string.fraction_three_quarters)
                                } else if (whole == 0) {
                                    fractionText = "0"
                                } else {
                                    fractionText = ""
                                }
                                // E.g. 1.5 gives "1 " plus the one-half text, passed with the unit
                                // name and the stored amount.
                                amountText = context.getString(
                                    R.string.edit_meal_item_unit_intfrac_unit,
                                    wholeText + fractionText,
                                    food.amountFood.unitBuy.second,
                                    UnitConverter.formatFloat(food.amount),
                                )
                            }
                            val caloriesText = context.getString(R.string.text_kcal, UnitConverter.formatFloat(totalCalories))
                            // Non-gram units also show the stored amount with the gram string;
                            // gram units leave the subtitle empty.
                            if (food.amountFood.unitBuy.second != "g") {
                                subtitle = context.getString(
                                    R.string.s_g,
                                    UnitConverter.formatFloat(food.amount),
                                )
                            }
                            SelectedFood(mealWithAmounts, type, totalCalories, true, null, amountText, caloriesText, subtitle)
                        }
                    }
                    return
                }
            }
            // Waits, suspended, until the selected meal has the selected meal mode.
            mealWithFood = combine(repository.selectedMealCalories, repository.selectedLanmeTix) { foods, tix -> foods to tix }
                .first { (foods, tix) -> foods?.meal?.mode == tix.mode }.first
        }
    }
}
