/*
 * Merges the foods of an AddFoodEvent into the recipe's food list. For each incoming amount whose
 * food has calories, it removes any entry with the same food id and builds a new SelectedFood with
 * serving, calorie and detail texts. That new item is inserted at the front. The finished list
 * replaces foodListState in a single update, and nameState is copied into searchTopic first.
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
import kotlinx.coroutines.flow.update

class MealAmountListBuilder(
    private val viewModel: CreateRecipeViewModel,
    private val source: MealSource,
) {
    suspend operator fun invoke() {
        val context = viewModel.context
        viewModel.searchTopic = viewModel.nameState.value
        val foodListState = viewModel.foodListState
        val newList = foodListState.value.toMutableList()
        // source must be an AddFoodEvent, otherwise the cast throws ClassCastException.
        val sourceFoodList = (source as AddFoodEvent).foodSelected.mealWithAmounts.amounts
        // Each new item goes to index 0, so the incoming foods end up in reverse order ahead of
        // the kept entries. A food without calories is skipped and keeps its old entry.
        sourceFoodList.forEach {
            (it.food.calories?.let { calories ->
                newList.removeAll { item ->
                    it.food.id == item.mealWithAmounts.amounts.firstOrNull()?.food?.id
                }
                val numberBuy = it.amountMealFood.numberBuy
                val unitBuy = it.amountMealFood.unitBuy
                // unitBuy.first is used as the total quantity, with calories per 100 of it, so 200
                // with 80 calories gives 160.
                val amount = unitBuy.first * (calories / 100)
                val mealWithAmount = MealWithAmounts(
                    mealFood = MealFood(0L, it.food.name, 0),
                    amounts = listOf(
                        TotalAmountMealFood(
                            amountMealFood = AmountMealFood(0L, unitBuy, numberBuy, it.food.id),
                            food = it.food
                        )
                    )
                )

                val servingValue = if (unitBuy.second == "g") {
                    context.getString(2132017899, numberBuy.decimalFormat())
                } else {
                    val wholeNumber = numberBuy.toInt()
                    val wholeText = if (wholeNumber == 0) "" else "$wholeNumber "
                    // Fractional part rounded to two decimals, shown as a common fraction where possible
                    val fraction = (Math.round((numberBuy - wholeNumber) * 100) / 100.0).toFloat()
                    // Rounded fractions of 0.25, 0.33, 0.5, 0.67 and 0.75 select a fraction
                    // string, so 2.5 shows as "2 " followed by the half string. A zero amount
                    // shows "0".
                    val fractionText = when (fraction) {
                        0f -> if (wholeNumber != 0) "" else "0"
                        (Math.round(25f) / 100.0).toFloat() -> context.getString(2132018188)
                        (Math.round(33.333336f) / 100.0).toFloat() -> context.getString(2132018187)
                        (Math.round(50f) / 100.0).toFloat() -> context.getString(2132018186)
                        (Math.round(66.66667f) / 100.0).toFloat() -> context.getString(2132018189)
                        (Math.round(75f) / 100.0).toFloat() -> context.getString(2132018190)
                        else -> if (wholeNumber != 0) "" else "0"
                    }
                    context.getString(2132017916, wholeText + fractionText, unitBuy.second, unitBuy.first.decimalFormat())
                }

                val caloriesText = context.getString(R.string.notification_title_calories, amount.decimalFormat())

                val unit = unitBuy.second
                // Gram units get no detail line. Other units show their total amount here.
                val detailText = if (unit != "g") context.getString(2132017899, unitBuy.first.decimalFormat()) else ""
                newList.add(0, SelectedFood(mealWithAmount, FoodItemType, amount, true, null, servingValue, caloriesText, detailText))
            })
        }

        // The list is built off to the side and swapped in once, so observers see one change
        // rather than one per food.
        foodListState.update { newList }
    }
}
