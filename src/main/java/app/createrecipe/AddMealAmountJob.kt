/*
 * Advances one food's quantity in the recipe's food list by one step and rebuilds that list entry
 * in place. It finds the entry whose food id matches the given item and computes the next
 * quantity. It turns that quantity into a total amount and calories through the food's unit table,
 * builds the display texts, and puts the new SelectedFood back at the old position. The new list
 * is published to foodListState. Nothing changes if the item has no amount, its food is not in the
 * list, or the food has no calories.
 */
package app.createrecipe

import app.selection.ui.SelectedFood
import app.selection.ui.FoodItemType
import app.utils.decimalFormat
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddMealAmountJob(
    private val viewModel: CreateRecipeViewModel,
    private val item: SelectedFood,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val context = viewModel.context
        val allRawList = viewModel.foodListState.value.toMutableList()
        val mealList = allRawList.mapNotNull { it.mealWithAmounts.amounts.firstOrNull() }.toMutableList()
        val tAmountMealFood = item.mealWithAmounts.amounts.firstOrNull() ?: return
        // Entries are matched by food id only, so the first entry holding that food is the one
        // that gets replaced.
        val index = mealList.indexOfFirst { it.food.id == tAmountMealFood.food.id }

        val food = mealList.getOrNull(index) ?: return

        (food.food.calories)?.let {
            // Raise the amount to the next step: quarters of 100 g for grams, common fractions otherwise
            val numberBuy = when {
                tAmountMealFood.amountMealFood.unitBuy.second == "g" -> {
                    // The fractional part times 100 picks the band. A whole amount such as 150
                    // falls in the first band and becomes 175, while 150.6 (band 60) becomes 225.
                    when (((tAmountMealFood.amountMealFood.numberBuy - tAmountMealFood.amountMealFood.numberBuy.toInt()) * 100).toFloat()) {
                        in 0f..<25f -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt() + 25f
                        }
                        in 25f..<50f -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt() + 50f
                        }
                        in 50f..<75f -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt() + 75f
                        }
                        else -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt() + 100f
                        }
                    }
                }
                else -> {
                    // The fraction is rounded to two decimals and compared with constants that
                    // evaluate to 0.25, 0.33, 0.5 and 0.67. Starting from 1, the steps run 1.25,
                    // 1.333…, 1.5, 1.667, 1.75 and then 2. A fraction of 0.75, or any value not
                    // listed, moves up to the next whole number.
                    when ((Math.round((tAmountMealFood.amountMealFood.numberBuy - tAmountMealFood.amountMealFood.numberBuy.toInt()) * 100) / 100.0).toFloat()) {
                        0f -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt().toFloat() + 0.25f
                        }
                        (Math.round(25f) / 100.0).toFloat() -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt().toFloat() + 0.33333334f
                        }
                        (Math.round(33.333336f) / 100.0).toFloat() -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt().toFloat() + 0.5f
                        }
                        (Math.round(50f) / 100.0).toFloat() -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt().toFloat() + 0.6666667f
                        }
                        (Math.round(66.66667f) / 100.0).toFloat() -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt().toFloat() + 0.75f
                        }
                        else -> {
                            tAmountMealFood.amountMealFood.numberBuy.toInt().toFloat() + 1f
                        }
                    }
                }
            }

            // The unit whose name equals the entry's current unit supplies the factor, so the
            // food's units must contain that name. For example, a factor of 240 with a step result
            // of 1.5 gives 360.
            val amountGram = food.food.units.firstOrNull { it.second == food.amountMealFood.unitBuy.second }!!.first * numberBuy

            val servingValue = Pair(first = amountGram, second = food.amountMealFood.unitBuy.second)

            // Calories are taken per 100 of the amount, so 360 with 50 calories gives 180.
            val amount = servingValue.first * (it / 100)

            // The old entry is dropped here so the rebuilt one can go back at the same index.
            allRawList.removeAt(index)

            // A fresh MealWithAmounts with zero ids, holding only this food at its new quantity,
            // backs the rebuilt entry.
            val mealWithAmount = MealWithAmounts(
                mealFood = MealFood(0L, food.food.name, 0),
                amounts = listOf(
                    TotalAmountMealFood(
                        amountMealFood = AmountMealFood(0L, servingValue, numberBuy, food.food.id),
                        food = food.food
                    )
                )
            )

            val servingValueText = if (servingValue.second == "g") {
                context.getString(2132017899, numberBuy.decimalFormat())
            } else {
                val wholeNumber = numberBuy.toInt()
                val wholeText = if (wholeNumber == 0) "" else "$wholeNumber "
                // Fractional part rounded to two decimals, shown as a common fraction where possible
                val fraction = (Math.round((numberBuy - wholeNumber) * 100) / 100.0).toFloat()
                // Rounded fractions of 0.25, 0.33, 0.5, 0.67 and 0.75 each pick a fixed fraction
                // string, so 1.5 shows as "1 " followed by the half string. An amount of 0 shows
                // "0", and an unlisted fraction shows only the whole part.
                val fractionText = when (fraction) {
                    0f -> if (wholeNumber != 0) "" else "0"
                    (Math.round(25f) / 100.0).toFloat() -> context.getString(2132018188)
                    (Math.round(33.333336f) / 100.0).toFloat() -> context.getString(2132018187)
                    (Math.round(50f) / 100.0).toFloat() -> context.getString(2132018186)
                    (Math.round(66.66667f) / 100.0).toFloat() -> context.getString(2132018189)
                    (Math.round(75f) / 100.0).toFloat() -> context.getString(2132018190)
                    else -> if (wholeNumber != 0) "" else "0"
                }
                // The quantity text is combined with the unit name and the total from
                // servingValue.first.
                context.getString(2132017916, wholeText + fractionText, servingValue.second, servingValue.first.decimalFormat())
            }

            val caloriesText = context.getString(R.string.notification_title_calories, amount.decimalFormat())

            val unit = servingValue.second
            // Only non-gram units get a detail line, which shows the total amount.
            val detailText = if (unit != "g") context.getString(2132017899, servingValue.first.decimalFormat()) else ""
            val foodItem = SelectedFood(mealWithAmount, FoodItemType, amount, true, null, servingValueText, caloriesText, detailText)
            when {
                // After the removal the list is one shorter. An entry that was last therefore has
                // an index equal to the size and is appended, and a list left empty gets the item
                // at 0.
                allRawList.isNotEmpty() && index <= allRawList.size -> {
                    if (index == allRawList.size) {
                        allRawList.add(foodItem)
                    } else {
                        allRawList.add(index, foodItem)
                    }
                }
                else -> allRawList.add(0, foodItem)
            }

            // The state is assigned in a new coroutine on the caller's scope, so invoke returns
            // without waiting for the assignment.
            scope.launch {
                viewModel.foodListState.value = allRawList
            }
        }
    }
}
