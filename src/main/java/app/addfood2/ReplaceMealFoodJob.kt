/*
 * Steps one selected food up to its next amount and swaps the rebuilt entry into the view model's
 * selection. run matches newItem to the selected entry with the same food id and computes the next
 * count from newItem's amount. It converts that count through the old entry's unit into a unit
 * total and a gram value, builds localized labels, and launches an update on the given scope that
 * replaces the old entry by reference. run returns before that update has run.
 */
package app.addfood2

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import app.notification2.UnitConverter as AmountFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.selection.ui.SelectedFood
import app.selection.ui.FoodItemType as SelectedItemState

class ReplaceMealFoodJob(
    private val viewModel: AddFoodViewModel,
    private val newItem: SelectedFood
) {
    suspend fun run(scope: CoroutineScope) {
        val currentList = viewModel.selectedFoods.value.toMutableList()
        val oldFoods = currentList.mapNotNull { it.mealWithAmounts.amounts.firstOrNull() }.toMutableList()
        // run does nothing when newItem has no amount, no selected entry has the same food id, or
        // that food has no calories value.
        val newFood = newItem.mealWithAmounts.amounts.firstOrNull() ?: return
        val oldFood = oldFoods.firstOrNull { it.food.id == newFood.food.id } ?: return
        val caloriesPermit = oldFood.food.calories ?: return
        // next step up from the current amount
        val gram = if (newFood.amountMealFood.unitBuy.second == "g") {
            val fraction = (newFood.amountMealFood.numberBuy - newFood.amountMealFood.numberBuy.toInt()) * 100
            when {
                fraction >= 0f && fraction < 25f -> newFood.amountMealFood.numberBuy.toInt() + 25f
                fraction >= 25f && fraction < 50f -> newFood.amountMealFood.numberBuy.toInt() + 50f
                fraction >= 50f && fraction < 75f -> newFood.amountMealFood.numberBuy.toInt() + 75f
                else -> newFood.amountMealFood.numberBuy.toInt() + 100f
            }
        } else {
            // Other units cycle through quarter, third, half, two thirds, three quarters and then
            // the next whole. For example, 1.5 becomes 1.6666667, which next time rounds to 0.67
            // and becomes 1.75, then 2; an off-step fraction such as 1.2 also goes to 2.
            val fractionDecimal = (Math.round((newFood.amountMealFood.numberBuy - newFood.amountMealFood.numberBuy.toInt()) * 100) / 100.0).toFloat()
            when (fractionDecimal) {
                0f -> newFood.amountMealFood.numberBuy.toInt() + 0.25f
                (Math.round(25f) / 100.0).toFloat() -> newFood.amountMealFood.numberBuy.toInt() + 0.33333334f
                (Math.round(33.333336f) / 100.0).toFloat() -> newFood.amountMealFood.numberBuy.toInt() + 0.5f
                (Math.round(50f) / 100.0).toFloat() -> newFood.amountMealFood.numberBuy.toInt() + 0.6666667f
                (Math.round(66.66667f) / 100.0).toFloat() -> newFood.amountMealFood.numberBuy.toInt() + 0.75f
                else -> newFood.amountMealFood.numberBuy.toInt() + 1f
            }
        }

        // The !! throws if the food's units list has no pair with the current unit name. The
        // matched pair's first value times the new count gives the unit total, for example 240 ×
        // 1.5 = 360.
        val unitMlEquivalent = oldFood.food.units.firstOrNull { it.second == oldFood.amountMealFood.unitBuy.second }!!.first
        val tmpTripleMl = Pair(unitMlEquivalent * gram, oldFood.amountMealFood.unitBuy.second)
        // tmpTripleGram scales that total by calories/100, so 360 with calories 50 gives 180.
        val tmpTripleGram = tmpTripleMl.first * (caloriesPermit / 100f)
        // oldIndex is found in oldFoods and used on currentList; the two line up while every
        // selected entry has at least one amount.
        val oldIndex = oldFoods.indexOf(oldFood)
        val oldSelected = currentList[oldIndex]

        val mealFood = MealFood(0L, oldFood.food.name, 0)
        val amountMealFood = AmountMealFood(
            0L,
            tmpTripleMl,
            gram,
            oldFood.food.id
        )

        val replaceMealFoodAmounts = MealWithAmounts(
            mealFood,
            listOf(
                TotalAmountMealFood(
                    amountMealFood,
                    oldFood.food
                )
            )
        )

        // Labels follow the same rule as in AddMealAmountsJob, with the new count and the unit
        // total in place of the stored values.
        val langLocal = if (tmpTripleMl.second == "g") {
            viewModel.context.getString(
                R.string.edit_meal_item_unit_gr,
                AmountFormatter.formatFloat(gram)
            )
        } else {
            val nbInt = gram.toInt()

            val prefix = if (nbInt == 0) {
                ""
            } else {
                "$nbInt "
            }

            // fractional part rounded to two decimals
            val fraction = (Math.round((gram - nbInt) * 100f) / 100.0).toFloat()

            val suffix = when (fraction) {
                0f -> if (nbInt != 0) "" else "0"
                (Math.round(25f) / 100.0).toFloat() ->
                    viewModel.context.getString(R.string.fraction_one_quarter)
                (Math.round(33.333336f) / 100.0).toFloat() ->
                    viewModel.context.getString(R.string.fraction_one_third)
                (Math.round(50f) / 100.0).toFloat() ->
                    viewModel.context.getString(R.string.fraction_one_half)
                (Math.round(66.66667f) / 100.0).toFloat() ->
                    viewModel.context.getString(R.string.fraction_two_thirds)
                (Math.round(75f) / 100.0).toFloat() ->
                    viewModel.context.getString(R.string.fraction_three_quarters)
                else -> if (nbInt != 0) "" else "0"
            }

            viewModel.context.getString(
                R.string.edit_meal_item_unit_intfrac_unit,
                prefix + suffix,
                tmpTripleMl.second,
                AmountFormatter.formatFloat(tmpTripleMl.first)
            )
        }

        val replaceMeal = SelectedFood(
            replaceMealFoodAmounts,
            SelectedItemState,
            tmpTripleGram,
            true,
            null,
            langLocal,
            viewModel.context.getString(
                R.string.edit_meal_item_gram_name,
                AmountFormatter.formatFloat(tmpTripleGram)
            ),
            if (tmpTripleMl.second == "g") "" else viewModel.context.getString(
                R.string.edit_meal_item_unit_gr,
                AmountFormatter.formatFloat(tmpTripleMl.first)
            )
        )

        // The update maps the latest list and replaces only the entry identical to oldSelected, so
        // if that object was removed or replaced in the meantime, nothing changes.
        scope.launch {
            viewModel.selectedFoods.update { foods -> foods.map { if (it === oldSelected) replaceMeal else it } }
        }
    }
}
