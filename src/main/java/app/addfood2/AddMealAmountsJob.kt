/*
 * Merges the foods of a loaded meal into the view model's selected-food list. run takes one
 * snapshot of selectedFoods. For each amount whose food has a calories value, it drops any
 * selected entry for the same food id and inserts a rebuilt SelectedFood at the front, with a gram
 * total and localized labels. The finished list is written back in one update at the end, so
 * changes made to selectedFoods while run is working are replaced by it.
 */
package app.addfood2

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import app.notification2.UnitConverter as AmountFormatter
import kotlinx.coroutines.flow.update
import app.selection.ui.SelectedFood
import app.addfood2.FoodEvent as MealSource
import app.addfood2.AddFoodEvent as LoadedMealSource
import app.selection.ui.FoodItemType as SelectedItemState

class AddMealAmountsJob(
    private val viewModel: AddFoodViewModel,
    private val source: MealSource
) {
    suspend fun run() {
        viewModel.keyword = viewModel.nameFlow.value

        val selected = viewModel.selectedFoods.value.toMutableList()
        // The cast throws if source is not a LoadedMealSource, so run may only be called for that
        // kind of event.
        val currentMeal = (source as LoadedMealSource).meal

        for (food in currentMeal.mealWithAmounts.amounts) {

            // Amounts whose food has null calories are skipped, which leaves any existing
            // selection of that food untouched.
            food.food.calories?.let { caloriesPermit ->

                // remove old version of same Food
                selected.removeIf { it.mealWithAmounts.amounts.firstOrNull()?.food?.id == food.food.id }

                val (unitValue, unitName) = food.amountMealFood.unitBuy

                val nbBuy = food.amountMealFood.numberBuy

                // gram scales the unit value by calories/100; a unit value of 200 with calories 50
                // gives 100.
                val gram = unitValue * (caloriesPermit / 100f)

                // The rebuilt meal and amount carry 0L ids rather than the loaded meal's ids, and
                // copy only the name, unit pair, count and food id.
                val mealFood = MealFood(0L, food.food.name, 0)

                val amountMealFood = AmountMealFood(
                    0L,
                    food.amountMealFood.unitBuy,
                    nbBuy,
                    food.food.id
                )

                val mealFoodAmount = MealWithAmounts(
                    mealFood,
                    listOf(
                        TotalAmountMealFood(
                            amountMealFood,
                            food.food
                        )
                    )
                )

                // Gram units show just the count; other units show the whole part plus a fraction
                // word, then the unit name and its formatted value.
                val langLocal = if (unitName == "g") {
                    viewModel.context.getString(
                        R.string.edit_meal_item_unit_gr,
                        AmountFormatter.formatFloat(nbBuy)
                    )
                } else {
                    val nbInt = nbBuy.toInt()

                    val prefix = if (nbInt == 0) {
                        ""
                    } else {
                        "$nbInt "
                    }

                    // fractional part rounded to two decimals
                    val fraction = (Math.round((nbBuy - nbInt) * 100f) / 100.0).toFloat()

                    // The case values work out to 0.25, 0.33, 0.5, 0.67 and 0.75, computed the
                    // same way as fraction, so float equality matches. For example, nbBuy 2.5
                    // gives "2 " plus the one-half string, 0 gives "0", and 1.2 falls to else and
                    // gives "1 ".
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
                        unitName,
                        AmountFormatter.formatFloat(unitValue)
                    )
                }

                // Inserting at index 0 puts each food ahead of earlier ones, so amounts [A, B] end
                // up ordered B, A before the rest. The last label is empty for gram units, and
                // otherwise shows the unit value with the gram string.
                selected.add(
                    0,
                    SelectedFood(
                        mealFoodAmount,
                        SelectedItemState,
                        gram,
                        true,
                        null,
                        langLocal,
                        viewModel.context.getString(
                            R.string.edit_meal_item_gram_name,
                            AmountFormatter.formatFloat(gram)
                        ),
                        if (unitName == "g") {
                            ""
                        } else {
                            viewModel.context.getString(
                                R.string.edit_meal_item_unit_gr,
                                AmountFormatter.formatFloat(unitValue)
                            )
                        }
                    )
                )
            }
        }

        viewModel.selectedFoods.update { selected }
    }
}
