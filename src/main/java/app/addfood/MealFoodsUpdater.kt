/*
 * Adds the meal or foods held in MealFoodsState to the view model's selected-food list, placing
 * them first and marking them selected. It copies foodSelectedListState's current value, edits the
 * copy, and writes it into uiState through update. A MealFoodSource entry is moved to the front as
 * one item. Otherwise each food amount becomes its own FoodSource entry, with calories and display
 * strings built from its amount and unit.
 */
package app.addfood

import androidx.versionedparcelable.a_2

import app.notification2.UnitConverter
import app.selection.ui.FoodSource
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts

import kotlinx.coroutines.flow.update

class MealFoodsUpdater(
    private val state: MealFoodsState,
    private val viewModel: AddFoodViewModel
) {
    suspend fun update() {
        val selectedFoods = viewModel.foodSelectedListState.value.toMutableList()
        val mealWithAmounts = state.foodSelected
        val foodSelectedListState = viewModel.uiState

        // A whole meal replaces any selected entry with the same mealFoodId, so adding it again
        // never duplicates it.
        if (mealWithAmounts.type is MealFoodSource) {
            val mealFoodId = mealWithAmounts.mealWithAmounts.mealFood.id
            selectedFoods.removeIf { it.type is MealFoodSource && it.type.mealFoodId == mealFoodId }
            selectedFoods.add(0, mealWithAmounts.copy(isSelected = true))
            foodSelectedListState.update {
                selectedFoods
            }
            return
        }
        val foods = mealWithAmounts.mealWithAmounts.amounts
        foods.forEach {
            // Amounts whose food has no calories are skipped entirely, which leaves any earlier
            // entry for that food in place.
            val calories = it.food.calories ?: return@forEach

            selectedFoods.removeIf { selectedFood ->
                selectedFood.type is FoodSource &&
                    selectedFood.mealWithAmounts.amounts.firstOrNull()?.food?.id == it.food.id
            }

            // unitBuy is a pair whose first element is used as the gram amount and whose second
            // element is the unit name.
            val numberAndUnit = it.amountMealFood.run { numberBuy to unitBuy }
            // Calories are taken per 100 of that amount: 150 with 200 calories gives 150 × 2 =
            // 300.
            val foodCalories = numberAndUnit.second.first.toFloat() * (calories / 100)
            val newMealWithAmounts = MealWithAmounts(
                mealFood = MealFood(0L, it.food.name, 0),
                amounts = listOf(
                    TotalAmountMealFood(
                        amountMealFood = AmountMealFood(
                            0L,
                            numberAndUnit.second,
                            numberAndUnit.first,
                            it.food.id
                        ),
                        food = it.food
                    )
                )
            )
            val context = viewModel.context
            // For grams the text is just the number; other units get a whole part plus a fraction
            // label.
            val amountString = if (numberAndUnit.second.second == "g") {
                context.getString(R.string.adding_grams, UnitConverter.formatFloat(numberAndUnit.first))
            } else {
                // toInt truncates, so 2.75 gives 2 and the text "2 ".
                val wholePart = numberAndUnit.first.toInt()
                val wholeText = if (wholePart == 0) "" else "$wholePart "
                val fraction = (a_2.b(numberAndUnit.first, wholePart, 100f) / 100.0).toFloat()
                // Fractions are matched against 0.25, 0.33, 0.5, 0.67 and 0.75, each built as
                // Math.round(x)/100; for example, Math.round(66.66667f) is 67, giving 0.67. A zero
                // or unmatched fraction yields nothing after a nonzero whole part, and "0" when
                // the whole part is 0.
                val fractionText = when (fraction) {
                    0f -> if (wholePart != 0) "" else "0"
                    (Math.round(25.0f) / 100.0).toFloat() -> context.getString(2132018188)
                    (Math.round(33.333336f) / 100.0).toFloat() -> context.getString(2132018187)
                    (Math.round(50.0f) / 100.0).toFloat() -> context.getString(2132018186)
                    (Math.round(66.66667f) / 100.0).toFloat() -> context.getString(2132018189)
                    (Math.round(75.0f) / 100.0).toFloat() -> context.getString(2132018190)
                    else -> if (wholePart != 0) "" else "0"
                }
                context.getString(
                    2132017916,
                    wholeText + fractionText,
                    numberAndUnit.second.second,
                    UnitConverter.formatFloat(numberAndUnit.second.first.toFloat())
                )
            }
            // Each insert goes to index 0, so later amounts end up ahead of earlier ones.
            selectedFoods.add(
                0, SelectedFood(
                    mealWithAmounts = newMealWithAmounts,
                    type = FoodSource,
                    amountString = amountString,
                    caloriesAmount = foodCalories,
                    isSelected = true,
                    eatTime = null,
                    amountTitle = context.getString(
                        R.string.adding_amount,
                        UnitConverter.formatFloat(foodCalories)
                    ),
                    gramTitle = if (numberAndUnit.second.second == "g") {
                        ""
                    } else context.getString(
                        R.string.adding_grams, UnitConverter.formatFloat(
                            numberAndUnit.second.first.toFloat()
                        )
                    )
                )
            )
        }
        // Written once after the loop, so observers see all the new food entries together.
        foodSelectedListState.update {
            selectedFoods
        }
    }
}
