/*
 * Steps one food in the recipe list down by one notch and writes the rebuilt list back to
 * foodListState. The food is matched by the food id in each entry's first amount. A gram count is
 * lowered by quarters, or by 25 when it is whole; any other unit steps down the ladder 0, 1/4,
 * 1/3, 1/2, 2/3, 3/4. A positive result becomes a fresh SelectedFood with new size, calories and
 * texts, put back at the old position; a zero or negative result drops the food from the list.
 */
package app.createrecipe

import app.selection.ui.NoneTag as MealItemType
import app.selection.ui.SelectedFood
import app.notification2.UnitConverter.formatFloat as formatAmount
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Rounds to two decimal places
private fun Float.roundToHundredths(): Float = (Math.round(this * 100) / 100.0).toFloat()

/**
 * Returns without change when the passed item has no amount or its food id is not in the current
 * list; only the first amount of each item is considered.
 */
fun CreateRecipeViewModel.updateFoodAmount(
    scope: CoroutineScope,
    foodData: SelectedFood
){
    // Retrieve the current list of SelectedFood items
    val foodList = foodListState.value.toMutableList()
    val foodUdtFlowList =  foodList.mapNotNull { it.mealWithAmounts.amounts.firstOrNull() }.toMutableList()
    val currentFoodUdtFlow = foodData.mealWithAmounts.amounts.firstOrNull() ?: return
    val originalFood = foodUdtFlowList.find { it.food.id == currentFoodUdtFlow.food.id } ?:return

    val isGram = currentFoodUdtFlow.amountMealFood.unitBuy.second == "g"
    var remainNumberBuy = 0.toFloat()
    if (isGram) {
        // decimal is the fractional part scaled to 0..100, e.g. numberBuy 1.5 gives 50.
        val decimal = ((currentFoodUdtFlow.amountMealFood.numberBuy - currentFoodUdtFlow.amountMealFood.numberBuy.toInt())*100).toFloat()
        when {
            decimal == 0f -> {
                // A whole gram count drops by 25, e.g. 200 becomes 175, while a fractional one
                // falls to the next lower quarter, e.g. 1.4 lands in the <=50 case and becomes
                // 1.25.
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt() - 100f + 75f
            }
            decimal <= 25f -> {
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt().toFloat()
            }
            decimal <= 50f -> {
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt() + 0.25f
            }
            decimal <= 75f -> {
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt() + 0.5f
            }
            else ->{
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt() + 0.75f
            }
        }
    }
    else {
        // Rounding to hundredths lets the fraction equal the rounded constants below exactly, e.g.
        // 1/3 becomes 0.33.
        val decimal = (currentFoodUdtFlow.amountMealFood.numberBuy - currentFoodUdtFlow.amountMealFood.numberBuy.toInt()).roundToHundredths()

        when (decimal) {
            0f -> {
                // Each case gives the next lower ladder step: 2 becomes 1.75, 1.5 becomes 1 + 1/3,
                // and 1.25 becomes 1.
                remainNumberBuy = (currentFoodUdtFlow.amountMealFood.numberBuy.toInt() - 1) + 0.75f
            }
            (0.25f.roundToHundredths()) -> {
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt().toFloat()
            }
            ((1f / 3).roundToHundredths()) -> {
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt() + 0.25f
            }
            (0.5f.roundToHundredths()) -> {
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt() + 1f / 3
            }
            ((2f / 3).roundToHundredths())-> {
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt() + 0.5f
            }
            else -> {
                // Any other fraction, including 0.75, falls to 2/3 above the whole part.
                remainNumberBuy = currentFoodUdtFlow.amountMealFood.numberBuy.toInt() + 2f / 3
            }
        }
    }
    // Find the position of the current food in the list
    val currentIndex = foodUdtFlowList.indexOf(originalFood)

    // Remove the current food item from the list
    foodList.removeAt(currentIndex)

    // At zero or below the entry stays removed, e.g. a non-gram 0.25 steps to 0.
    if(remainNumberBuy > 0f) {
        // If the new number of servings is greater than zero, calculate the updated calories
        val sizeUnit = originalFood.food.units.find {
            it.second == originalFood.amountMealFood.unitBuy.second
        }!!
        // With a unit size of 50 and 1.75 units, remainSize is 87.5.
        val remainSize = sizeUnit.first* remainNumberBuy
        val remainUnit = Pair(remainSize, originalFood.amountMealFood.unitBuy.second)
        // Calories are read as per 100 of size: 200 per 100 and a size of 87.5 give 175.
        val caloriesDisplayed = (originalFood.food.calories ?:0f)/(100f) * remainUnit.first
        // The rebuilt item uses id 0 rows and keeps only this one amount.
        val mealFood = MealFood(0L, originalFood.food.name, 0)
        val udtFlow =  listOf(
            TotalAmountMealFood(
            amountMealFood = AmountMealFood(0L, remainUnit, remainNumberBuy, originalFood.food.id),
            food = originalFood.food,
        )
        )
        // Create a new SelectedFood item with the updated properties
        val updatedMeal = MealWithAmounts(
            mealFood = mealFood,
            amounts = udtFlow
        )

        val unitText = if (remainUnit.second == "g") {
            context.getString(R.string.unitUdtGram, formatAmount(remainNumberBuy))
        } else {
            // The count is shown as whole part plus a fraction string, e.g. 1.75 gives "1 " and
            // the three-quarters string, 0.25 gives only the one-quarter string.
            val wholePart = remainNumberBuy.toInt()
            val wholeText = if (wholePart == 0) "" else "$wholePart "
            val fraction = (Math.round((remainNumberBuy - wholePart) * 100f) / 100.0).toFloat()
            // Fractional part shown as a fraction string; "0" only when there is no whole part
            val fractionText = when (fraction) {
                0f -> if (wholePart != 0) "" else "0"
                (0.25f.roundToHundredths()) -> context.getString(R.string.fraction_1_4)
                ((1f / 3).roundToHundredths()) -> context.getString(R.string.fraction_1_3)
                (0.5f.roundToHundredths()) -> context.getString(R.string.fraction_1_2)
                ((2f / 3).roundToHundredths()) -> context.getString(R.string.fraction_2_3)
                (0.75f.roundToHundredths()) -> context.getString(R.string.fraction_3_4)
                else -> if (wholePart != 0) "" else "0"
            }
            context.getString(R.string.unitUdtComplete, wholeText + fractionText, remainUnit.second, formatAmount(remainUnit.first))
        }
        val caloriesIndicatorText = context.getString(R.string.caloriesUdtAmt, formatAmount(caloriesDisplayed))
        // Only non-gram units get a separate size line, since for grams the count already is the
        // size.
        val serveText = if (remainUnit.second != "g") context.getString(R.string.unitUdtGram, formatAmount(remainUnit.first)) else ""

        val newFoodItem = SelectedFood(
            mealWithAmounts = updatedMeal,
            viewType = MealItemType,
            calories = caloriesDisplayed,
            isSelected = true,
            nameQuery = null,
            description = unitText,
            caloriesText = caloriesIndicatorText,
            mealgramDesc = serveText,
            )


        // If there's a valid index, put the new item at the same position
        // Otherwise insert the new item at the beginning of the list
        if (foodList.isNotEmpty() && currentIndex <= foodList.size) {
            // An index equal to size means the food was last, so it is appended; a list left empty
            // by the removal takes the else branch, with the same one-item result.
            if (currentIndex == foodList.size) {
                foodList.add(newFoodItem)
            }
            else foodList.add(currentIndex, newFoodItem) // Replace the item at the same index
        } else {
            foodList.add(0, newFoodItem) // Insert at the beginning if the index is invalid
        }
    }

    // Launch a coroutine in the provided scope to update the food state
    scope.launch {
        // Update the foodListState with the modified foodList
        foodListState.value = foodList
    }
}
