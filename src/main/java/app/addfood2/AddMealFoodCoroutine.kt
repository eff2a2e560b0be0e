/*
 * Steps one chosen food in the add-food selection down by one notch and rebuilds its row. The
 * chosen row's first amount is matched by food id against the first amounts of the view model's
 * selectedFoods list. The new amount is worked out from the row's unit, and when it stays positive
 * a fresh SelectedFood is built with weight, calories and display texts taken from the food's
 * stored units and calorie value. The list itself changes only at the end, through an update
 * launched in the receiver scope that swaps or drops the old row by identity.
 */
package app.addfood2

import app.notification2.UnitConverter
import app.selection.ui.SelectedFood
import app.selection.ui.FoodItemType as SelectedFoodState
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Returns with nothing changed when the chosen row has no amount, or when its food id matches none
 * of the listed rows' first amounts.
 */
suspend fun CoroutineScope.addMealFoodCoroutine(viewModel: AddFoodViewModel, mealFood: SelectedFood) {
    val foodList = viewModel.selectedFoods.value.toMutableList()
    val amountList =
        foodList.mapNotNull { selectedFood -> selectedFood.mealWithAmounts.amounts.firstOrNull() }
    val amountListMutable = amountList.toMutableList()
    val selectFood = mealFood.mealWithAmounts.amounts.firstOrNull() ?: return
    val existFood =
        amountListMutable.find { totalAmount ->
            totalAmount.food.id == selectFood.food.id
        } ?: return
    val amountBuy = selectFood.amountMealFood.numberBuy
    val unitBuy = selectFood.amountMealFood.unitBuy
    // Step the amount down to the previous value for its unit
    val amount = if (unitBuy.second == "g") {
        // Hundredths of the fraction, not rounded, so 1.25 gives about 25. A whole value steps
        // down by 25, so 200 becomes 175 and 25 becomes 0. A fraction drops to the next quarter
        // below, so 1.3 becomes 1.25.
        val count = ((amountBuy - amountBuy.toInt()) * 100)
        when {
            count == 0f -> amountBuy.toInt() - 100f + 75f
            count <= 25f -> amountBuy.toInt() + 0f
            count <= 50f -> amountBuy.toInt() + 0.25f
            count <= 75f -> amountBuy.toInt() + 0.5f
            else -> amountBuy.toInt() + 0.75f
        }
    } else {
        // The fraction is rounded to two places so thirds compare equal. The steps run 0.25, 0.33,
        // 0.5, 0.67 and 0.75, and each moves to the one below: 2 becomes 1.75, 1.5 becomes 1.33
        // and 1.33 becomes 1.25. Any other fraction, 0.75 included, falls to 2/3.
        val count = (Math.round((amountBuy - amountBuy.toInt()) * 100) / 100.0).toFloat()
        when {
            count == 0f -> (amountBuy.toInt() - 1) + 0.75f
            count == (Math.round(25f) / 100.0).toFloat() -> amountBuy.toInt() + 0f
            count == (Math.round(33.333336f) / 100.0).toFloat() -> amountBuy.toInt() + (1f / 4f)
            count == (Math.round(50f) / 100.0).toFloat() -> amountBuy.toInt() + (1f / 3f)
            count == (Math.round(66.66667f) / 100.0).toFloat() -> amountBuy.toInt() + (1f / 2f)
            else -> amountBuy.toInt() + (2f / 3f)
        }
    }
    val index = amountListMutable.indexOf(existFood)
    // The old entry is always taken out below. A new row takes its place only when the new amount
    // is positive, so 0.25 of a unit, or 25 g, leaves the list.
    val oldSelected = foodList[index]
    var newSelected: SelectedFood? = null
    if (amount > 0) {
        // Throws if the food has no unit with the name stored on the row. The unit's first value
        // is scaled by the amount, so 1.5 of a unit whose first value is 30 gives 45.
        val unit = existFood.food.units.find { unit -> unit.second == existFood.amountMealFood.unitBuy.second }!!
        val amountAfter = ((unit.first) * amount)
        val unitAfter = amountAfter to existFood.amountMealFood.unitBuy.second
        // Calories are read as per 100 of the scaled amount, and a missing value counts as 0. So
        // 45 with 200 per 100 gives 90.
        val calories = unitAfter.first * ((existFood.food.calories ?: 0f) / 100f)
        val foodAdd =
            MealWithAmounts(
                MealFood(0L, existFood.food.name, 0),
                listOf(
                    TotalAmountMealFood(
                        AmountMealFood(
                            0L,
                            unitAfter,
                            amount,
                            existFood.food.id
                        ), existFood.food
                    )
                )
            )
        val context = viewModel.context
        val amountString = if (unitAfter.second == "g") {
            context.getString(R.string.notification_3130, UnitConverter.formatFloat(amount))
        } else {
            val wholePart = amount.toInt()
            val wholeText = if (wholePart == 0) "" else "$wholePart "
            // Rounded to two places so the same 0.33 and 0.67 steps as above match. For example,
            // 1.5 shows as "1 " followed by the half text.
            val fraction = (Math.round((amount - wholePart) * 100f) / 100.0).toFloat()
            // Fraction of the unit shown as text, e.g. a quarter or a half
            val fractionText = when {
                // A whole number with no fraction gets no fraction text. An unmatched fraction
                // also shows only the whole part, or 0 when there is none.
                fraction == 0f -> if (wholePart != 0) "" else "0"
                fraction == (Math.round(25f) / 100.0).toFloat() -> context.getString(R.string.fraction_one_quarter)
                fraction == (Math.round(33.333336f) / 100.0).toFloat() -> context.getString(R.string.fraction_one_third)
                fraction == (Math.round(50f) / 100.0).toFloat() -> context.getString(R.string.fraction_one_half)
                fraction == (Math.round(66.66667f) / 100.0).toFloat() -> context.getString(R.string.fraction_two_thirds)
                fraction == (Math.round(75f) / 100.0).toFloat() -> context.getString(R.string.fraction_three_quarters)
                wholePart != 0 -> ""
                else -> "0"
            }
            context.getString(
                R.string.edit_meal_item_unit_intfrac_unit,
                wholeText + fractionText,
                unitAfter.second,
                UnitConverter.formatFloat(unitAfter.first)
            )
        }
        val caloriesText = context.getString(
            R.string.notification_3133,
            UnitConverter.formatFloat(calories)
        )
        // Gram rows get an empty third text, while other units show the scaled amount.
        val amountText = if (unitAfter.second == "g")
            "" else context.getString(
            R.string.notification_3130,
            UnitConverter.formatFloat(unitAfter.first)
        )
        val foodAddSelect =
            SelectedFood(
                foodAdd,
                SelectedFoodState,
                calories,
                true,
                null,
                amountString,
                caloriesText,
                amountText
            )
        newSelected = foodAddSelect
    }
    // The row is swapped from a new coroutine in this scope, so the change may not have happened
    // yet when this function returns; rows changed meanwhile by other events are kept.
    launch {
        // Matching by identity (===) replaces only the row read at the start. A null newSelected
        // makes mapNotNull drop that row, and if the row was already replaced by another event the
        // update changes nothing.
        viewModel.selectedFoods.update { foods -> foods.mapNotNull { if (it === oldSelected) newSelected else it } }
    }
}
