/*
 * Turns the foods of an AddFoodAction into rows for the edit list and publishes them through the
 * view model's foodsFlow. It copies foodsFlow.value once. For each amount with non-null calories
 * it drops rows whose first amount has the same food id, builds a SelectedFood whose kcal and
 * description texts come from string resources, and inserts it at index 0. Amounts with null
 * calories add nothing, and the finished copy then replaces the flow value. The constructor's
 * action must be an AddFoodAction, or the cast in run throws.
 */
package app.ui.editfood

import app.notification2.UnitConverter
import app.selection.ui.FoodItemType as AddedState
import app.selection.ui.SelectedFood
import text.StringUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts

/**
 * Handles [AddFoodAction]: for each food with known calories, drops the matching selected
 * entries and puts a newly built entry at the top of the list.
 */
class BuildMealFoodsCoroutine(
    private val viewModel: EditFoodViewModel,
    private val action: ChunkLoaderCallback,
) {
    suspend fun run() {
        // Working copy: every removal and insertion below touches only this list until the final
        // set.
        val currentFoods = viewModel.foodsFlow.value.toMutableList()
        // Amounts are handled in order and each new row goes to index 0, so for amounts A then B
        // the list starts B, A, then the earlier rows.
        for (el in (action as AddFoodAction).foodSelected.mealWithAmounts.amounts) {
            val calories = el.food.calories
            // Holds the new row, or null when the food has no calorie value.
            val selectedFoods =
                if (calories != null) {
                    // Only the first amount of each existing row is compared, so a row holding
                    // this food in a later amount is kept.
                    el.let { mealFood ->
                        val cal = calories
                        // Drop entries that already hold this food.
                        currentFoods.removeIf { selected ->
                            selected.mealWithAmounts.amounts.firstOrNull()?.food?.id == mealFood.food.id
                        }
                        val numberBuy = mealFood.amountMealFood.numberBuy
                        // unitBuy is a pair: its first part feeds kcals and the measurement text,
                        // and its second is the unit label tested against "g".
                        val unitBuy = mealFood.amountMealFood.unitBuy
                        // numberBuy does not enter this value; for calories 250 and unitBuy.first
                        // 40 it is 250 / 100 * 40 = 100.
                        val kcals = (cal / 100f) * unitBuy.first
                        // The new meal food and amount get id 0L, while the row keeps the source
                        // food and its unitBuy and numberBuy.
                        SelectedFood(
                            MealWithAmounts(
                                mealFood = MealFood(0L, mealFood.food.name, 0),
                                amounts =
                                    listOf(
                                        TotalAmountMealFood(
                                            amountMealFood =
                                                AmountMealFood(
                                                    0L,
                                                    unitBuy,
                                                    numberBuy,
                                                    mealFood.food.id
                                                ),
                                            food = mealFood.food,
                                        ),
                                    ),
                            ),
                            AddedState,
                            kcals,
                            true,
                            title = null,
                            nameQuery = null,
                            description1 =
                                if (unitBuy.second == "g") {
                                    viewModel.context.getString(
                                        R.string.text_measurement,
                                        UnitConverter.formatFloat(numberBuy)
                                    )
                                } else {
                                    // toInt truncates, so 1.33 gives 1 and 0.5 gives 0; a zero
                                    // whole part adds no text.
                                    val numberPart = numberBuy.toInt()
                                    val numberText =
                                        if (numberPart == 0) ""
                                        else "$numberPart "
                                    // The fraction is rounded to two places, e.g. 1.33 gives 0.33.
                                    // The constants below go through the same round-then-divide
                                    // form, so equal rounded values compare equal as floats.
                                    val decimals =
                                        (Math.round((numberBuy - numberPart) * 100f) / 100.0).toFloat()
                                    // Fractions 0.25, 0.33, 0.5, 0.67 and 0.75 map to their own
                                    // strings. Any other fraction is dropped, so 2.4 shows "2 "
                                    // with empty text and 0.1 shows "0".
                                    val text = if (decimals == 0.0f) {
                                        if (numberPart != 0) ""
                                        else "0"
                                    } else if (decimals == (Math.round(25f).toDouble() / 100).toFloat()) viewModel.context.getString(R.string.text_0_25)
                                    else if (decimals == (Math.round(33.333336f).toDouble() / 100).toFloat()) viewModel.context.getString(R.string.text_0_33)
                                    else if (decimals == (Math.round(50f).toDouble() / 100).toFloat()) viewModel.context.getString(R.string.text_0_5)
                                    else if (decimals == (Math.round(66.66667f).toDouble() / 100).toFloat()) viewModel.context.getString(R.string.text_0_67)
                                    else if (decimals == (Math.round(75f).toDouble() / 100).toFloat()) viewModel.context.getString(R.string.text_0_75)
                                    else if (numberPart != 0) ""
                                    else "0"
                                    // The whole and fraction texts are combined by
                                    // StringUtils.append, then formatted with the unit label and
                                    // unitBuy.first.
                                    viewModel.context.getString(
                                        R.string.sub_mensure_food,
                                        StringUtils.append(numberText, text),
                                        unitBuy.second,
                                        UnitConverter.formatFloat(unitBuy.first),
                                    )
                                },
                            description2 =
                                viewModel.context.getString(
                                    R.string.text_kcal,
                                    UnitConverter.formatFloat(kcals),
                                ),
                            description3 =
                                if (unitBuy.second != "g") {
                                    // Non-gram units repeat unitBuy.first here; gram rows leave
                                    // this text empty.
                                    viewModel.context.getString(
                                        R.string.text_measurement,
                                        UnitConverter.formatFloat(unitBuy.first),
                                    )
                                } else {
                                    ""
                                },
                        )
                    }
                } else {
                    null
                }
            if (selectedFoods != null) {
                currentFoods.add(0, selectedFoods)
            }
        }
        while (true) {
            val prev = viewModel.foodsFlow.value
            // prev is re-read on each pass, so the loop ends once no other write lands between the
            // read and the set. The flow then holds currentFoods, whatever it held after the copy
            // was taken.
            if (viewModel.foodsFlow.compareAndSet(prev, currentFoods)) break
        }
    }
}
