/*
 * Steps one selected row down by a single notch and republishes the selection. It copies the view
 * model's combinedState, finds the row to change (a meal row by equality with the tapped item, a
 * food row by food id), removes it, and computes the smaller amount. Meals and non-gram foods move
 * down a ladder of quarters, thirds and halves, while whole gram counts drop by 25. A result at or
 * below zero leaves the row removed; otherwise a rebuilt row with recalculated calories and text
 * goes back at the same position. When resize is active, the other rows are passed to distribute
 * against the meal total minus the new row's calories. The list is then emitted to selectedItems
 * and onComplete is called.
 */
package app.addfood.viewmodel

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import app.selection.ui.SelectedFood as FoodSelectedV2
import app.selection.ui.MealFoodSource
import app.selection.ui.FoodItemType
import addfood.AddFoodViewModel2.Companion.distribute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import addfood.AddFoodViewModel2 as AddFoodViewModel

// Rounds a value to two decimal places.
private fun roundToHundredths(value: Float): Float = (Math.round(value * 100) / 100.0).toFloat()

internal class AdjustFoodAmountLambda(
    private val viewModel: AddFoodViewModel,
    private val item: FoodSelectedV2,
    private val onComplete: (suspend () -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Working copy of the current rows; the live state is not changed until the emit at the
        // end.
        val tempFoods = viewModel.combinedState.value.toMutableList()
        val isYourMealItem = item.type is MealFoodSource

        val selectedFoodsBuy = viewModel.mealFoods
        val isResize = viewModel.resizeActive
        val context = viewModel.context

        when {
            isYourMealItem -> {
                val meal = item.type as MealFoodSource
                val mealAmount = meal.amount
                // Calories for one portion of the meal, e.g. 600 calories at amount 1.5 gives 400.
                val caloriesMealFood = item.caloriesBuy / mealAmount

                //разделяем на целую и дробную части и убираем целую часть
                val intPart = mealAmount.toInt()
                //получаем дробную часть числа без целой и нормализуем
                val unitMeal = when ((roundToHundredths(mealAmount - intPart))) {
                    // Each branch picks the next step down on the ladder 1, 0.75, 0.67, 0.5, 0.33,
                    // 0.25, 0: a whole 2 becomes 1.75, 1.75 falls to the else branch and becomes
                    // 1.67, 1.67 becomes 1.5, and 1.25 becomes 1. An amount of 0.25 yields 0.
                    0F -> (intPart - 1) + 0.75f

                    roundToHundredths(0.25f) -> intPart.toFloat()

                    roundToHundredths(1f / 3) -> intPart + 0.25f

                    roundToHundredths(0.5f) -> intPart + 0.33333334f

                    roundToHundredths(2f / 3) -> intPart + 0.5f

                    else -> intPart + 0.6666667f
                }

                // An item no longer in combinedState, such as one from a second quick tap, ends
                // the method here.
                val oldValue = tempFoods.indexOf(item)
                if (oldValue < 0) return
                // The row is taken out before distribute runs, so only the other rows share the
                // total.
                tempFoods.removeAt(oldValue)

                // At zero the row stays removed, which drops the meal from the selection.
                if (unitMeal > 0F) {
                    val caloriesFood = caloriesMealFood * unitMeal

                    if (isResize.value) {
                        // A null meal total ends the method before the emit, so neither the list
                        // change nor onComplete happens.
                        val sum = selectedFoodsBuy.value ?: return

                        // distribute gets indexed copies of the remaining rows and a target of the
                        // total minus this row's calories, e.g. a total of 2000 and 300 here give
                        // 1700. Its result replaces the list, and oldValue is still used as the
                        // insert position on that new list.
                        val distributed = viewModel.distribute(
                            items = tempFoods.mapIndexed { i, it -> i to it.copy() }.toHashSet(),
                            targetAmount = sum - caloriesFood.toInt()
                        )
                        tempFoods.clear()
                        tempFoods.addAll(distributed)
                    }

                    // For 1.5 this builds "1 " plus the half word; for 0.75 only the
                    // three-quarters word; for 2 the text is "2 " with nothing after.
                    val title = context.getString(
                        R.string.quantityMeal,
                        (if (unitMeal.toInt() != 0) "${unitMeal.toInt()} " else "") + when (roundToHundredths(unitMeal - unitMeal.toInt())) {
                            // The whole count, then the fraction word; a zero fraction adds
                            // nothing unless the whole part is also zero.
                            0F -> if (unitMeal.toInt() != 0) "" else "0"
                            roundToHundredths(0.25f) -> context.getString(R.string.quarter)
                            roundToHundredths(1f / 3) -> context.getString(R.string.oneThird)
                            roundToHundredths(0.5f) -> context.getString(R.string.half)
                            roundToHundredths(2f / 3) -> context.getString(R.string.twoThirds)
                            roundToHundredths(0.75f) -> context.getString(R.string.threeQuarters)
                            else -> if (unitMeal.toInt() != 0) "" else "0"
                        }
                    )

                    val nameQuery = context.getString(R.string.caloriesTitle, UnitConverter.formatFloat(caloriesFood))

                    // Only the amount held in type, the calories, the selection flag and two text
                    // lines change; other fields are kept from the tapped item.
                    val newItem = item.copy(
                        type = MealFoodSource(unitMeal),
                        caloriesBuy = caloriesFood,
                        isSelected = true,
                        description1 = title, description2 = nameQuery
                    )

                    tempFoods.apply {
                        // An empty list or an index past the end puts the row first; an index
                        // equal to size appends it.
                        when {
                            isNotEmpty() &&
                                    oldValue <= size -> when (oldValue) {
                                size -> add(newItem)
                                else -> add(oldValue, newItem)
                            }

                            else -> add(0, newItem)
                        }
                    }
                }
            }

            else -> {
                // Only food rows are matched (recipe rows hold their ingredients); null keeps the positions.
                val tempTotalAmountMealFood = tempFoods.map { row -> row.mealWithAmounts.amounts.getOrNull(0)?.takeIf { row.type == FoodItemType } }.toMutableList()
                // Without an amount on the tapped item, or with no food row sharing its food id,
                // the method ends without emitting or calling onComplete.
                val mealFoodCurrent = item.mealWithAmounts.amounts.getOrNull(0) ?: return
                val mealFoodTemp = tempTotalAmountMealFood
                    .firstOrNull { it?.food?.id == mealFoodCurrent.food.id } ?: return
                val numberBuy = mealFoodCurrent.amountMealFood.numberBuy

                val intPart: Int
                // The unit name decides the step: gram amounts move by 25, and other units use the
                // same ladder as meals.
                val unit = when (mealFoodCurrent.amountMealFood.unitBuy.second == "g") {
                    true -> {
                        // A whole gram count drops by 25 (150 to 125, 25 to 0, 10 to -15); a
                        // fractional count snaps to a nearby whole or quarter, e.g. 150.2 becomes
                        // 150 and 150.6 becomes 150.5.
                        intPart = numberBuy.toInt()
                        //получаем дробную часть числа без целой и нормализуем
                        when {
                            (numberBuy - intPart) * 100 == 0F -> (intPart - 100F) + 75F

                            (numberBuy - intPart) * 100 <= 25F -> intPart.toFloat()

                            (numberBuy - intPart) * 100 <= 50F -> intPart + 0.25F

                            (numberBuy - intPart) * 100 <= 75F -> intPart + 0.5F

                            else -> intPart + 0.75F
                        }
                    }

                    else -> {
                        // Same ladder as the meal branch, e.g. 2 pieces become 1.75 and 0.25
                        // becomes 0.
                        intPart = numberBuy.toInt()
                        //получаем дробную часть числа без целой и нормализуем
                        when (roundToHundredths(numberBuy - intPart)) {
                            0F -> (intPart - 1) + 0.75f

                            roundToHundredths(0.25f) -> intPart.toFloat()

                            roundToHundredths(1f / 3) -> intPart + 0.25f

                            roundToHundredths(0.5f) -> intPart + 0.33333334f

                            roundToHundredths(2f / 3) -> intPart + 0.5f

                            else -> intPart + 0.6666667f
                        }
                    }
                }

                // indexOf finds the first equal entry, which is the one firstOrNull picked, and
                // its position matches tempFoods because the mapped list keeps one entry per row.
                // The row removed is the one holding that food, not necessarily the tapped item
                // itself.
                val oldValue = tempTotalAmountMealFood.indexOf(mealFoodTemp)

                tempFoods.removeAt(oldValue)

                // Zero or a negative result, such as 10 g stepping to -15, leaves the food
                // removed.
                if (unit > 0F) {
                    val amountMealFood = mealFoodTemp.amountMealFood
                    // Looks up the weight of the chosen unit by its name; a food without that unit
                    // makes !! throw.
                    val unitBuy = mealFoodTemp.food.units.firstOrNull { it.second == amountMealFood.unitBuy.second }!!
                    // Pair of total weight and unit name, e.g. a unit weighing 50 at amount 1.5
                    // gives 75.
                    val caloriesBuy = (unitBuy.first * unit) to amountMealFood.unitBuy.second
                    // Calories are stored per 100 weight units, so they are scaled down to one
                    // unit, and a null value counts as zero; e.g. 200 per 100 and a weight of 75
                    // give 150.
                    val caloriesMealFood = mealFoodTemp.food.calories?.div(100F) ?: 0F
                    val caloriesBuyMealFood = caloriesMealFood * caloriesBuy.first

                    // Same rebalancing as the meal branch, using this food's new calories.
                    if (isResize.value) {
                        val sum = selectedFoodsBuy.value ?: return

                        val distributed = viewModel.distribute(
                            items = tempFoods.mapIndexed { i, it -> i to it.copy() }.toHashSet(),
                            targetAmount = sum - caloriesBuyMealFood.toInt()
                        )
                        tempFoods.clear()
                        tempFoods.addAll(distributed)
                    }

                    // The new entry holds a single amount; grams get a plain quantity line, other
                    // units a whole count, fraction word, unit name and weight.
                    val selectedFoodTemp = FoodSelectedV2(
                        mealWithAmounts =
                        MealWithAmounts(
                            mealFood = MealFood(title = mealFoodTemp.food.name, idGroup = 0),
                            amounts = listOf(
                                TotalAmountMealFood(
                                    amountMealFood = AmountMealFood(
                                        unitBuy = caloriesBuy, numberBuy = unit, idFood = mealFoodTemp.food.id
                                    ),
                                    food = mealFoodTemp.food
                                )
                            )
                        ),
                        type = FoodItemType,
                        caloriesBuy = caloriesBuyMealFood,
                        isSelected = true,
                        title = null,
                        description1 = when (caloriesBuy.second) {
                            "g" -> context.getString(R.string.quantity, unit.run { UnitConverter.formatFloat(this) })
                            else -> context.getString(
                                R.string.quantityBuy,
                                (unit.toInt().run { if (this == 0) "" else "$this " })
                                    .plus(when (roundToHundredths(unit - unit.toInt())) {
                                        0F -> if (unit.toInt() != 0) "" else "0"
                                        roundToHundredths(0.25f) -> context.getString(R.string.quarter)
                                        roundToHundredths(1f / 3) -> context.getString(R.string.oneThird)
                                        roundToHundredths(0.5f) -> context.getString(R.string.half)
                                        roundToHundredths(2f / 3) -> context.getString(R.string.twoThirds)
                                        roundToHundredths(0.75f) -> context.getString(R.string.threeQuarters)
                                        else -> if (unit.toInt() != 0) "" else "0"
                                    }),
                                caloriesBuy.second,
                                caloriesBuy.first.run { UnitConverter.formatFloat(this) }
                            )
                        },
                        nameQuery = null, description2 = context.getString(R.string.caloriesTitle, UnitConverter.formatFloat(caloriesBuyMealFood)),
                        description3 = when (caloriesBuy.second) {
                            "g" -> ""

                            else -> context.getString(
                                R.string.quantity,
                                caloriesBuy.first.run { UnitConverter.formatFloat(this) }
                            )
                        }
                    )

                    // Same placement rule as the meal branch.
                    tempFoods.apply {
                        when {
                            isNotEmpty() &&
                                    oldValue <= size -> when (oldValue) {
                                size -> add(selectedFoodTemp)
                                else -> add(oldValue, selectedFoodTemp)
                            }

                            else -> add(0, selectedFoodTemp)
                        }
                    }
                }
            }
        }

        // The emit runs in a new coroutine of scope, so onComplete can run before it has finished.
        scope.launch { viewModel.selectedItems.emit(tempFoods) }

        onComplete?.invoke()
    }
}
