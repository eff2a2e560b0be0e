/*
 * Steps one selected row up to its next amount, recomputes its calories and labels and puts it
 * back at its old position in owner.selectedItems. Recipe rows (typed MealFoodSource) step their
 * portion count through 0.25, 0.33, 0.5, 0.67, 0.75 and whole numbers. Food rows step gram amounts
 * in steps of 25 and other units through the same fractions. When owner.resizeActive is on, the
 * meal's calorie target minus the new row's calories goes with the other rows to
 * owner.distributeAmount, and its result replaces them. The list is then emitted in a coroutine
 * launched on the given scope and onDone runs; any early return skips both.
 */
package app.addfood.viewmodel

import app.notification2.UnitConverter
import app.selection.ui.FoodItemType
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import text.StringUtils
import addfood.AddFoodViewModel2 as MealPortionViewModel

/**
 * For the portion branch, mealItem must still be in the owner's current list, found by equality;
 * onDone may be null.
 */
internal class MealFoodAdjustCoroutine(
    private val owner: MealPortionViewModel,
    private val mealItem: SelectedFood,
    private val onDone: (suspend () -> Unit)?,
) {
    /**
     * Works on a copy of the list, so nothing is visible until the final emit; every early return
     * leaves selectedItems unchanged and skips onDone.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val newSelectedListTemp = owner.selectedItems.value.toMutableList()
        val mealType = mealItem.type
        val caloriesInput = owner.mealFoods
        val autoResizeEnabled = owner.resizeActive
        val ctx = owner.context
        if (mealType is MealFoodSource) {
            val activeList = mealType.amount

            // Calories per portion: 600 calories over 1.5 portions gives 400.
            val currentCaloriesUnit = mealItem.caloriesBuy / activeList

            val wholeUnits = activeList.toInt().toFloat()
            // The fraction is rounded to two places so it can be compared with the fixed keys: 1.5
            // gives 0.5.
            val roundedUnit = Math.round((activeList - wholeUnits) * 100f)
                .div(100.toDouble()).toFloat()

            // Step the amount up to the next portion fraction
            val listRemove =
                when (roundedUnit) {
                    // Keys are Math.round(n) / 100, so 0, 0.25, 0.33, 0.5 and 0.67 step to the
                    // next fraction, while 0.75 and any other fraction go to the next whole
                    // number: 1.5 becomes 1.6666667, and 0.75 becomes 1.0.
                    Math.round(0f).div(100.toDouble())
                        .toFloat() -> wholeUnits + 0.25f

                    Math.round(25f).div(100.toDouble())
                        .toFloat() -> wholeUnits + 0.33333334f

                    Math.round(33.333336f).div(100.toDouble())
                        .toFloat() -> wholeUnits + 0.5f

                    Math.round(50f).div(100.toDouble())
                        .toFloat() -> wholeUnits + 0.6666667f

                    Math.round(66.66667f).div(100.toDouble())
                        .toFloat() -> wholeUnits + 0.75f

                    else -> wholeUnits + 1f
                }
            // A mealItem no longer in the list, such as one from a second quick tap, ends the
            // step here.
            val index = newSelectedListTemp.indexOf(mealItem)
            if (index < 0) return
            // The row comes out before redistribution so it is not among the rows handed to
            // distributeAmount.
            newSelectedListTemp.removeAt(index)

            // Continuing the example, 400 * 1.6666667 gives about 666.67.
            val newCalories = currentCaloriesUnit * listRemove

            // With resize on, a null calorie target ends the call. Otherwise the target minus the
            // truncated new calories is passed on: 2000 - 666 = 1334.
            if (autoResizeEnabled.value) {
                val value = caloriesInput.value ?: return
                val newAmount = value - newCalories.toInt()
                // Each remaining row is paired with its index and copied, so distributeAmount gets
                // row objects separate from those in the working list.
                val selectedItemsTemp: MutableSet<Pair<Int, SelectedFood>> =
                    newSelectedListTemp.mapIndexed { index, selectedFood -> index to selectedFood.copy() }
                        .toHashSet()
                owner.distributeAmount(
                    selectedItemsTemp as HashSet,
                    newAmount,
                    HashSet()
                ).let { tA ->
                    newSelectedListTemp.clear()
                    // The returned rows replace the working list, so its size can change, and the
                    // insert below checks against the new size.
                    newSelectedListTemp.addAll(tA)
                }
            }

            val newType = MealFoodSource(listRemove)

            val listRemoveInt = listRemove.toInt()
            val prefix = if (listRemoveInt == 0) "" else "$listRemoveInt "
            // Same two-place rounding as above, now on the stepped amount: 1.6666667 gives 0.67.
            val listRemoveFloat = Math.round((listRemove - listRemoveInt) * 100f)
                .div(100.toDouble())
                .toFloat()
            // Same fraction labels as the recipe titles: a fraction outside the table gives "0"
            // when there is no whole part and empty text otherwise.
            val unitSuffix = when (listRemoveFloat) {
                Math.round(0f).div(100.toDouble())
                    .toFloat() -> if (listRemoveInt == 0) "0" else ""

                Math.round(25f).div(100.toDouble())
                    .toFloat() -> ctx.getString(R.string.t25)

                Math.round(33.333336f).div(100.toDouble())
                    .toFloat() -> ctx.getString(R.string.t33)

                Math.round(50f).div(100.toDouble())
                    .toFloat() -> ctx.getString(R.string.t50)

                Math.round(66.66667f).div(100.toDouble())
                    .toFloat() -> ctx.getString(R.string.t66)

                Math.round(75f).div(100.toDouble())
                    .toFloat() -> ctx.getString(R.string.t75)

                else -> if (listRemoveInt == 0) "0" else ""
            }

            // The amount text goes into description1 and the calories into description2, replacing
            // the row's old labels.
            val listRemoveStringDescription =
                ctx.getString(R.string.l115, StringUtils.append(prefix, unitSuffix))

            val listRemoveStringDescription1 = ctx.getString(
                R.string.l114,
                UnitConverter.formatFloat(newCalories)
            )

            // Only type, calories, selection and the two descriptions change; every other field of
            // mealItem is kept.
            val updatedSelection = mealItem.copy(
                type = newType,
                caloriesBuy = newCalories,
                isSelected = true,
                description1 = listRemoveStringDescription,
                description2 = listRemoveStringDescription1
            )

            // Reinserts at the old index when it still fits, appending when it equals the size. An
            // empty list, or an index past the end after distributeAmount returned fewer rows,
            // puts the row first.
            if (!newSelectedListTemp.isNullOrEmpty() && index <= newSelectedListTemp.size) {
                if (index == newSelectedListTemp.size) {
                    newSelectedListTemp.add(updatedSelection)
                } else {
                    newSelectedListTemp.add(index, updatedSelection)
                }
            } else {
                newSelectedListTemp.add(0, updatedSelection)
            }
        } else {
            // Recipe rows hold their ingredients' amounts, so only food rows are matched; the
            // others stay as null to keep the positions.
            val activeFoods = newSelectedListTemp
                .map { row -> row.mealWithAmounts.amounts.firstOrNull()?.takeIf { row.type == FoodItemType } }
                .toMutableList()
            // The tapped row's first amount gives the food id and current count; a row without
            // amounts ends the call.
            val activeFood = mealItem.mealWithAmounts.amounts.firstOrNull() ?: return
            // The match comes from the list, not from mealItem, and is the first food row with the
            // same food id; if there is none, the call ends.
            val currentFood = activeFoods.find { it?.food?.id == activeFood.food.id } ?: return
            // A food without calories ends the call before anything changes.
            val baseCalories = currentFood.food.calories ?: return

            val currentUnit = activeFood.amountMealFood.numberBuy
            val currentUnitInt = currentUnit.toInt()

            // Step the amount up to the next portion fraction
            val newNumberBuy = if (activeFood.amountMealFood.unitBuy.second == "g") {
                // For grams, the fraction picks the next step of 25 above the whole part: 150 has
                // fraction 0 and becomes 175, while 150.3 has fraction 30 and becomes 200.
                val fractionPercent = (currentUnit - currentUnitInt) * 100
                when {
                    fractionPercent >= 0f && fractionPercent < 25f -> currentUnitInt + 25f
                    fractionPercent >= 25f && fractionPercent < 50f -> currentUnitInt + 50f
                    fractionPercent >= 50f && fractionPercent < 75f -> currentUnitInt + 75f
                    else -> currentUnitInt + 100f
                }
            } else {
                // Other units step through the portion fractions: 2.5 becomes 2.6666667, and 2.75
                // becomes 3.
                val roundedUnit = Math.round((currentUnit - currentUnitInt) * 100)
                    .div(100.toDouble()).toFloat()
                when (roundedUnit) {
                    Math.round(0f).div(100.toDouble())
                        .toFloat() -> currentUnitInt + 0.25f

                    Math.round(25f).div(100.toDouble())
                        .toFloat() -> currentUnitInt + 0.33333334f

                    Math.round(33.333336f).div(100.toDouble())
                        .toFloat() -> currentUnitInt + 0.5f

                    Math.round(50f).div(100.toDouble())
                        .toFloat() -> currentUnitInt + 0.6666667f

                    Math.round(66.66667f).div(100.toDouble())
                        .toFloat() -> currentUnitInt + 0.75f

                    else -> currentUnitInt + 1f
                }
            }

            // Weight is the size of the list entry's matching unit times the new count: a size of
            // 50 and 2.25 units give 112.5.
            val listRemoveRemoveWeight = currentFood.food.units
                .find { it.second == currentFood.amountMealFood.unitBuy.second }!!.first * newNumberBuy
            // This pair holds the computed weight as its first value and keeps the unit label.
            val listRemoveRemoveUnit = listRemoveRemoveWeight to currentFood.amountMealFood.unitBuy.second

            // Calories per 100 of weight: 112.5 with 200 calories gives 112.5 * 2 = 225.
            val listRemoveRemoveCalories = listRemoveRemoveUnit.first * (baseCalories / 100f)

            // activeFoods keeps one slot per row, with nulls for non-food rows, so this index is
            // also the row's position in the working list.
            val index = activeFoods.indexOf(currentFood)

            newSelectedListTemp.removeAt(index)

            // Same redistribution as the portion branch, using the food's new calories.
            if (autoResizeEnabled.value) {
                val value = caloriesInput.value ?: return
                val newAmount = value - listRemoveRemoveCalories.toInt()
                val selectedItemsTemp: MutableSet<Pair<Int, SelectedFood>> =
                    newSelectedListTemp.mapIndexed { index, selectedFood -> index to selectedFood.copy() }
                        .toHashSet()
                owner.distributeAmount(
                    selectedItemsTemp as HashSet,
                    newAmount,
                    HashSet()
                ).let { tA ->
                    newSelectedListTemp.clear()
                    newSelectedListTemp.addAll(tA)
                }
            }

            // Rebuilds the row's meal wrapper with zero ids around the new amount and the list
            // entry's food.
            val mealFood = MealFood(0L, currentFood.food.name, 0)
            val amountFood = AmountMealFood(0L, listRemoveRemoveUnit, newNumberBuy, currentFood.food.id)
            val totalAmountFood = TotalAmountMealFood(amountFood, currentFood.food)
            val mealWithAmounts = MealWithAmounts(mealFood, listOf(totalAmountFood))

            // Grams show the new count alone; other units show the whole-plus-fraction count, the
            // label and the weight.
            val listRemoveStringTitle = if (listRemoveRemoveUnit.second == "g") {
                ctx.getString(
                    R.string.l116,
                    UnitConverter.formatFloat(newNumberBuy)
                )
            } else {
                val newNumberBuyInt = newNumberBuy.toInt()
                val prefix = if (newNumberBuyInt == 0) "" else "$newNumberBuyInt "
                val newNumberBuyFloat = Math.round((newNumberBuy - newNumberBuyInt) * 100f)
                    .div(100.toDouble())
                    .toFloat()
                val unitSuffix = when (newNumberBuyFloat) {
                    Math.round(0f).div(100.toDouble())
                        .toFloat() -> if (newNumberBuyInt == 0) "0" else ""

                    Math.round(25f).div(100.toDouble())
                        .toFloat() -> ctx.getString(R.string.t25)

                    Math.round(33.333336f).div(100.toDouble())
                        .toFloat() -> ctx.getString(R.string.t33)

                    Math.round(50f).div(100.toDouble())
                        .toFloat() -> ctx.getString(R.string.t50)

                    Math.round(66.66667f).div(100.toDouble())
                        .toFloat() -> ctx.getString(R.string.t66)

                    Math.round(75f).div(100.toDouble())
                        .toFloat() -> ctx.getString(R.string.t75)

                    else -> if (newNumberBuyInt == 0) "0" else ""
                }
                ctx.getString(
                    R.string.l117,
                    StringUtils.append(prefix, unitSuffix),
                    listRemoveRemoveUnit.second,
                    UnitConverter.formatFloat(listRemoveRemoveUnit.first)
                )
            }

            // Calories of the stepped amount, shown as description2.
            val listRemoveStringDescription1 = ctx.getString(
                R.string.l114,
                UnitConverter.formatFloat(listRemoveRemoveCalories)
            )

            // Only non-gram rows get the weight as description3.
            val listRemoveStringTitle1 = if (listRemoveRemoveUnit.second != "g") ctx.getString(
                R.string.l116,
                UnitConverter.formatFloat(listRemoveRemoveUnit.first)
            ) else ""

            // A fresh row is built rather than a copy, so fields of the old row that are not
            // passed here do not carry over.
            val updatedSelection = SelectedFood(
                mealWithAmounts,
                FoodItemType,
                listRemoveRemoveCalories,
                true,
                nameQuery = null,
                title = null,
                description1 = listRemoveStringTitle,
                description2 = listRemoveStringDescription1,
                description3 = listRemoveStringTitle1
            )

            // Same reinsertion rule as the portion branch.
            if (!newSelectedListTemp.isNullOrEmpty() && index <= newSelectedListTemp.size) {
                if (index == newSelectedListTemp.size) {
                    newSelectedListTemp.add(updatedSelection)
                } else {
                    newSelectedListTemp.add(index, updatedSelection)
                }
            } else {
                newSelectedListTemp.add(0, updatedSelection)
            }
        }

        // launch returns at once, so onDone below is called without waiting for the emit to
        // finish.
        scope.launch {
            owner.selectedItems.emit(newSelectedListTemp)
        }

        onDone?.invoke()
    }
}
