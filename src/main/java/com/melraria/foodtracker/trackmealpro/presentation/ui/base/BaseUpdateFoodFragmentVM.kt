/*
 * Keeps the foods picked for a meal as state flows and, when auto-resize is on and the per-meal
 * calorie budget is positive, scales their portions down so their total calories fit that budget.
 * Raw edits go into _listFoodSelected. listFoodSelected combines that list with the auto-resize
 * switch and the budget, and the page list, the calories used and the calories over are all
 * derived from listFoodSelected. The effective switch is the stored AUTO_RESIZE preference unless
 * _isDisableAutoResize forces it off. autoResizeFood tags each food with its list index, so
 * results built in calorie order come back in the user's order.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.orhanobut.hawk.Hawk
import format.valueToLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import recipe.RecipeFoodRepository
import repository.AllRepository
import selection.EmptyAmount
import selection.FoodSelected
import selection.ServingsAmount

/**
 * Shared base for the food-editing screens. It adds selection, resizing and calorie totals on top
 * of BaseFoodFragmentVM, and uses its getUpdatedAmount, getUpdatedListFood,
 * getCurrentPageListFoodFrom and context.
 */
open class BaseUpdateFoodFragmentVM(
    application: Application,
    val allRepository: AllRepository,
    private val recipeFoodRepository: RecipeFoodRepository
) : BaseFoodFragmentVM(application, recipeFoodRepository) {

    /** ===============================
     *      FOOD SELECTED DATA
     ================================== */
    /** state auto resize food **/
    val _isAutoResize = MutableStateFlow<Boolean>(
        Hawk.get("AUTO_RESIZE", true)
    )
    /**
     * Temporary override set through setDisableAutoResize. While true, it turns auto-resize off
     * without touching the stored preference.
     */
    val _isDisableAutoResize = MutableStateFlow(false)
    /**
     * The disable flag wins over the preference. For example, preference true with disable true
     * gives false. The flow starts as false until combine first emits, so consumers briefly see
     * resizing off.
     */
    val isAutoResize = combine(
        _isAutoResize,
        _isDisableAutoResize
    ) { a, b ->
        if (b) false else a
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * The per-meal calorie budget from the repository. A value of 0 or less turns resizing off in
     * listFoodSelected.
     */
    val caloriesBudgetEachMealSelected: StateFlow<Int> =
        allRepository.caloriesBudgetEachMealSelected

    /** set or update listFoodSelected **/
    val _listFoodSelected = MutableStateFlow<List<FoodSelected>>(
        emptyList()
    )

    /** list food selected **/
    val listFoodSelected = combine(
        _listFoodSelected,
        isAutoResize,
        caloriesBudgetEachMealSelected
    ) { list, isAutoResize, calorieBudget ->
        if (isAutoResize && calorieBudget > 0)
            // The foods are passed as (index, food) pairs because the hash set loses order.
            // autoResizeFood sorts by the index to restore it.
            autoResizeFood(
                list.withIndex().map { a ->
                    Pair(a.index, a.value)
                }.toHashSet(),
                calorieBudget
            ).toMutableList()
        else
            list.toMutableList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * Shared only while collected, with a 2 s grace period. It stays null until the first page has
     * been computed.
     */
    @ExperimentalCoroutinesApi
    val listFoodSelectedPage: StateFlow<List<FoodSelected>?> =
        listFoodSelected
            .mapLatest { a -> a.withIndex().map { Pair(it.index, it.value) }.toHashSet() }.transformLatest {
                // getCurrentPageListFoodFrom receives the indexed set, so it can map each entry
                // back to its position in the resized list.
                emit(getCurrentPageListFoodFrom(it))
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000),
                initialValue = null
            )

    /** meal mode selected **/
    val lanmeTixSelected = allRepository.lanmeTixSelected

    /** calories Used By List Food Selected **/
    @ExperimentalCoroutinesApi
    val caloriesUsedByListFoodSelected: StateFlow<Int?> =
        listFoodSelected.mapLatest { list -> list.sumOf { it.calories.toDouble() }.toInt() }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = null
        )

    /** calories Over By List Food Selected **/
    val caloriesOverByListFoodSelected: StateFlow<Int?> =
        combine(
            caloriesBudgetEachMealSelected,
            caloriesUsedByListFoodSelected
        ) { caloriesBudget, caloriesUsed -> caloriesUsed?.let { it - caloriesBudget } }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = null
        )

    /**
     * Asks the base for the amount one step from the current one and writes the updated texts and
     * calories into the matching raw entry.
     */
    fun minusFood(
        foodSelected: FoodSelected,
        onComplete: (suspend (() -> Unit))? = null
    ) {
        // Runs in viewModelScope, so work still pending when the view model is cleared is
        // cancelled.
        viewModelScope.launch {
            // The !! throws inside the coroutine if getUpdatedAmount returns null. The result
            // fields first to fivth map to amount, servings text, calories text, calories and
            // extra text.
            getUpdatedAmount(
                wholeFood = foodSelected.quantity,
                foodAmount = foodSelected.amount
            )!!.onSuccess {
                // update applies the change atomically to the raw list, not to the resized one.
                // The combine chain then re-runs resizing and totals.
                _listFoodSelected.update { value ->
                    val index = value.indexOf(foodSelected)
                    // The entry is found by equality. If nothing equal is left (for example, the
                    // list changed meanwhile), the list is returned unchanged. Weight and
                    // weightText are copied from the old entry because the step does not recompute
                    // them.
                    if (index < 0) value else value.toMutableList().also { list ->
                        list[index] = foodSelected.copy(
                            amount = it.first,
                            servingsText = it.second,
                            weightText = foodSelected.weightText,
                            weight = foodSelected.weight,
                            caloriesText = it.third,
                            calories = it.fourth,
                            extraText = it.fivth
                        )
                    }
                }
                // Called only after a successful update. A failure is ignored and skips
                // onComplete.
                onComplete?.invoke()
            }.onFailure {
            }
        }
    }

    /**
     * Same flow as minusFood. The only difference is the false passed as the third argument to
     * getUpdatedAmount.
     */
    fun plusFood(
        foodSelected: FoodSelected,
        onComplete: (suspend (() -> Unit))? = null
    ) {
        // Launched in viewModelScope like minusFood, and cancelled with the view model.
        viewModelScope.launch {
            // The positional false selects the other step direction of getUpdatedAmount compared
            // with minusFood's default.
            getUpdatedAmount(
                wholeFood = foodSelected.quantity,
                foodAmount = foodSelected.amount,
                false
            )!!.onSuccess {
                // Same atomic replace-by-equality as minusFood. An entry that has disappeared
                // leaves the list as it was.
                _listFoodSelected.update { value ->
                    val index = value.indexOf(foodSelected)
                    if (index < 0) value else value.toMutableList().also { list ->
                        list[index] = foodSelected.copy(
                            amount = it.first,
                            servingsText = it.second,
                            weightText = foodSelected.weightText,
                            weight = foodSelected.weight,
                            caloriesText = it.third,
                            calories = it.fourth,
                            extraText = it.fivth
                        )
                    }
                }
                // onComplete runs only on success. The empty onFailure drops errors silently.
                onComplete?.invoke()
            }.onFailure {
            }
        }
    }

    /**
     * Turns the temporary override on or off. The list is refreshed only when the stored
     * preference is on, since otherwise toggling the override cannot change the effective switch.
     */
    fun setDisableAutoResize(isDisableAutoResize: Boolean) {
        viewModelScope.launch {
            _isDisableAutoResize.update { isDisableAutoResize }
            // Reads the stored preference, not isAutoResize. With the preference off, the override
            // makes no difference.
            if (_isAutoResize.value) {
                updateListFoodSelected()
            }
        }
    }

    /**
     * Delegates the refresh to the base's getUpdatedListFood on the IO dispatcher.
     */
    fun updateListFoodSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            getUpdatedListFood()
        }
    }

    /** set food selected auto resize **/
    private fun autoResizeFood(
        currentListFoodSelected: HashSet<Pair<Int, FoodSelected>>,
        caloriesBudget: Int,
        currentListFoodSelectedDisable: HashSet<Pair<Int, FoodSelected>> = hashSetOf()
    ): List<FoodSelected> {
        // caloriesBudget is the target total in kcal for the still-active foods.
        val calMax = caloriesBudget
        // A non-positive budget leaves every food as it is. Active and disabled foods are merged
        // back in index order.
        if (calMax <= 0) {
            return (currentListFoodSelected + currentListFoodSelectedDisable)
                .sortedBy { it.first }
                .map { it.second }
        }
        // Collects the scaled active foods as (index, food) pairs for the final merge.
        val result = hashSetOf<Pair<Int, FoodSelected>>()
        // Sums only the active foods. Foods already moved to the disabled set count as zero.
        val calUsed = (currentListFoodSelected.map { it.second }
            .sumOf { it.calories.toDouble() }.toFloat())
        // Resizing only ever shrinks portions. The sum is truncated first, so 500.9 kcal against a
        // budget of 500 gives 0 and nothing changes.
        if (calUsed.toInt() - calMax <= 0) {
            return (currentListFoodSelected + currentListFoodSelectedDisable)
                .sortedBy { it.first }
                .map { it.second }
        }
        // Shrink factor below 1. For example, a budget of 600 with 1000 kcal used gives 0.6.
        val scaleOrg = calMax / calUsed
        // Processes the largest calorie contributors first. Iteration runs over this separate
        // sorted copy, so removing from currentListFoodSelected below does not disturb the loop.
        val allFoodsSorted =
            currentListFoodSelected.sortedByDescending { it.second.calories }
        allFoodsSorted.forEach { currentFood ->
            //current food
            val amount = currentFood.second.amount
            // Branch for foods measured in servings. Other amounts are rescaled by weight in the
            // else branch.
            if (amount is ServingsAmount) {
                val oldQuantity = currentFood.second.calories
                val oldServings = amount.value
                // Calories per serving. For example, 400 kcal over 2 servings gives 200.
                val quantityPerServing = oldQuantity / oldServings
                // For example, 3 servings × 0.8 = 2.4 servings.
                val newServings = oldServings * scaleOrg

                // snap the fractional part down to a common fraction
                val partInNewServingsInt = newServings.toInt().toFloat()
                // Fractional part of the scaled servings. 2.4 gives 0.4.
                val partInNewServingsFloat = newServings - partInNewServingsInt
                // Snaps the fraction down to the nearest of 3/4, 2/3, 1/2, 1/3, 1/4 or 0. For
                // example, 0.4 becomes 1/3 and 0.2 becomes 0. Rounding down keeps the total at or
                // under the target.
                val finalParInNewServings = when {
                    (partInNewServingsFloat > 3f / 4f) -> 3f / 4f
                    (partInNewServingsFloat > 2f / 3f) -> 2f / 3f
                    (partInNewServingsFloat > 1f / 2f) -> 1f / 2f
                    (partInNewServingsFloat > 1f / 3f) -> 1f / 3f
                    (partInNewServingsFloat > 1f / 4f) -> 1f / 4f
                    (partInNewServingsFloat > 0f) -> 0f
                    else -> partInNewServingsFloat
                }
                // For example, 2 + 1/3 gives about 2.33 servings.
                val newServingsFinal = partInNewServingsInt + finalParInNewServings
                // For example, 2.33 servings × 200 kcal per serving gives about 467 kcal.
                val calUsedNow = newServingsFinal * quantityPerServing
                val servingsNewStr = newServingsFinal.valueToLabel
                // A portion that snaps to almost nothing is zeroed instead of kept.
                if (newServingsFinal < 0.1f || servingsNewStr == "0") {
                    // Removing by the whole (index, food) pair relies on pair equality. This drops
                    // the food from the active set, so it no longer counts toward calUsed.
                    currentListFoodSelected.remove(currentFood)
                    // Keeps a zero-serving, 0 kcal copy at the same index, so the item still shows
                    // in the output.
                    currentListFoodSelectedDisable.add(
                        Pair(
                            currentFood.first,
                            currentFood.second.copy(
                                amount = ServingsAmount(0f),
                                calories = 0f,
                                servingsText = context.getString(
                                    R.string.s_servings,
                                    "0"
                                ),
                                caloriesText = context.getString(R.string.s_kcal, "0")
                            )
                        )
                    )
                    // Restarts the whole pass with the remaining foods. Anything already in result
                    // is discarded and recomputed. With the zeroed food's calories gone, calUsed
                    // falls and the new scale is larger. Each restart removes one food, so the
                    // recursion depth is bounded by the list size.
                    return autoResizeFood(
                        currentListFoodSelected,
                        calMax,
                        currentListFoodSelectedDisable
                    )
                }

                // round the fractional part to two decimals and show it as a fraction glyph
                val servingsInt = newServingsFinal.toInt()
                // Rounds the fraction to two decimals, so 0.3333 becomes 0.33 and can equal the
                // rounded 1/3 below.
                val servingsFraction =
                    (Math.round((newServingsFinal - servingsInt) * 100) / 100.0).toFloat()
                // Maps the rounded fraction to its fraction-glyph string, compared against the
                // fractions rounded the same way. A whole amount gives an empty string, and zero
                // whole servings give "0".
                val servingsFractionStr = when {
                    servingsFraction == 0f -> if (servingsInt == 0) "0" else ""
                    // Each constant is rounded just like servingsFraction, so the equality test
                    // compares 0.25, 0.33, 0.5, 0.67 and 0.75 exactly as floats.
                    servingsFraction == (Math.round(1f / 4f * 100) / 100.0).toFloat() ->
                        context.getString(R.string.unicode_1_4)
                    servingsFraction == (Math.round(1f / 3f * 100) / 100.0).toFloat() ->
                        context.getString(R.string.unicode_1_3)
                    servingsFraction == (Math.round(1f / 2f * 100) / 100.0).toFloat() ->
                        context.getString(R.string.unicode_1_2)
                    servingsFraction == (Math.round(2f / 3f * 100) / 100.0).toFloat() ->
                        context.getString(R.string.unicode_2_3)
                    servingsFraction == (Math.round(3f / 4f * 100) / 100.0).toFloat() ->
                        context.getString(R.string.unicode_3_4)
                    servingsInt == 0 -> "0"
                    else -> ""
                }
                // For example, 2 and the 1/3 glyph give "2 ⅓". 0 and the 1/2 glyph give just the
                // glyph. 3 with no fraction gives "3".
                val servingsLabel = when {
                    servingsInt == 0 -> servingsFractionStr
                    servingsFractionStr.isEmpty() -> "$servingsInt"
                    else -> "$servingsInt $servingsFractionStr"
                }

                // Stores the scaled serving count and its recomputed calories under the food's
                // original index.
                result.add(
                    Pair(
                        currentFood.first,
                        currentFood.second.copy(
                            amount = ServingsAmount(newServingsFinal),
                            calories = calUsedNow,
                            servingsText = context.getString(
                                R.string.s_servings,
                                servingsLabel
                            ),
                            caloriesText = context.getString(
                                R.string.s_kcal,
                                calUsedNow.valueToLabel
                            )
                        )
                    )
                )
            } else {
                // Weight-based foods use only their meal's first amount. A meal with no amounts
                // goes to the next food without adding anything to result.
                val firstAmountCurrentFood = currentFood.second.meal.amounts.firstOrNull() ?: return@forEach
                val foodInfo = firstAmountCurrentFood.food
                // Calories per 100 weight units of the food.
                val calPerHundredWeightUnit = foodInfo.calories ?: run {
                    // A food without calorie data is removed from the active set, with no disabled
                    // copy, and the pass restarts.
                    currentListFoodSelected.remove(currentFood)
                    return autoResizeFood(
                        currentListFoodSelected,
                        calMax,
                        currentListFoodSelectedDisable
                    )
                }

                // The unit the food was measured in, taken from the second half of unitBuy.
                val curUnit = firstAmountCurrentFood.amountMealFood.unitBuy.second

                // Target weight in grams after scaling. For example, 200 kcal × 0.5 × 100 / 250
                // kcal per 100 g gives 40 g.
                val caloriesUsePerGramNow =
                    (currentFood.second.calories * scaleOrg) * 100 / calPerHundredWeightUnit

                //quantifySnapshot biến đổi thông số calo theo định lượng theo curUnit:
                val curPerUnit =
                    foodInfo.units.firstOrNull { it.second == curUnit }!!.first
                // The !! above throws if the food lists no unit matching curUnit. Here the target
                // weight becomes a count of that unit. For example, 40 g with a 25 g cup gives 1.6
                // cups.
                val quantitySnapshot = caloriesUsePerGramNow / curPerUnit

                // Final count of units after snapping.
                var quantifyFinal: Float
                // Final weight paired with its unit name.
                var amountFoodSelectedFinal: Pair<Float, String>

                // Non-gram units are snapped to common fractions, while grams are truncated to
                // whole numbers.
                if (curUnit != "g") {
                    // snap the fractional part down to a common fraction
                    val quantitySnapshotInt = quantitySnapshot.toInt().toFloat()
                    val quantitySnapshotFloat = quantitySnapshot - quantitySnapshotInt
                    // Same downward snap as for servings. For example, 1.6 cups becomes 1.5 cups.
                    val finalNewQuantity = when {
                        (quantitySnapshotFloat > 3f / 4f) -> 3f / 4f
                        (quantitySnapshotFloat > 2f / 3f) -> 2f / 3f
                        (quantitySnapshotFloat > 1f / 2f) -> 1f / 2f
                        (quantitySnapshotFloat > 1f / 3f) -> 1f / 3f
                        (quantitySnapshotFloat > 1f / 4f) -> 1f / 4f
                        (quantitySnapshotFloat > 0f) -> 0f
                        else -> quantitySnapshotFloat
                    }
                    quantifyFinal = quantitySnapshotInt + finalNewQuantity
                    // The stored weight is the unit weight times the snapped count. For example,
                    // 25 g × 1.5 = 37.5 g.
                    amountFoodSelectedFinal = Pair(
                        curPerUnit * quantifyFinal,
                        curUnit
                    )
                } else {
                    // Grams keep only the whole part, so 40.7 becomes 40.
                    quantifyFinal = quantitySnapshot.toInt().toFloat()
                    amountFoodSelectedFinal = Pair(
                        curPerUnit * quantifyFinal,
                        curUnit
                    )
                }
                // For example, 37.5 g × 250 / 100 gives 93.75 kcal.
                val calUsedNow =
                    (amountFoodSelectedFinal.first * calPerHundredWeightUnit / 100f)


                val newQuantityStr = quantifyFinal.valueToLabel
                // A near-zero amount is zeroed and restarts the pass, as in the servings branch.
                if (quantifyFinal < 0.1f || newQuantityStr == "0") {
                    currentListFoodSelected.remove(currentFood)
                    val amount = currentFood.second
                    val amountNew = EmptyAmount
                    // The zeroed food gets a rebuilt meal whose only amount is 0 of the same unit,
                    // so later edits start from an empty weight.
                    val mealNew = MealWithAmounts(
                        MealFood(0L, foodInfo.name, 0),
                        listOf(
                            TotalAmountMealFood(
                                amountMealFood = AmountMealFood(
                                    0L,
                                    Pair(0f, curUnit),
                                    0f,
                                    foodInfo.id
                                ),
                                food = foodInfo
                            )
                        )
                    )
                    // The zeroed copy keeps its index and shows 0 in grams, or 0 of the unit with
                    // 0 g as extra text.
                    currentListFoodSelectedDisable.add(
                        Pair(
                            currentFood.first,
                            amount.copy(
                                meal = mealNew,
                                amount = amountNew,
                                calories = 0f,
                                servingsText = when (curUnit) {
                                    "g" -> context.getString(R.string.s_g, "0")
                                    else -> context.getString(R.string.s_s_s_g, "0", curUnit, "0")
                                },
                                caloriesText = context.getString(R.string.s_kcal, "0"),
                                extraText = when (curUnit) {
                                    "g" -> ""
                                    else -> context.getString(R.string.s_g, "0")
                                }
                            )
                        )
                    )
                    // Restarts with one fewer active food, so the scale is recomputed from the
                    // remaining calories.
                    return autoResizeFood(
                        currentListFoodSelected,
                        calMax,
                        currentListFoodSelectedDisable
                    )
                }

                val amount = currentFood.second
                val amountNew = EmptyAmount
                // Replaces the meal with one holding a single amount: the scaled weight and unit,
                // and the snapped count as the quantity. The selection amount becomes EmptyAmount,
                // so the portion lives in the meal.
                val mealNew = MealWithAmounts(
                    MealFood(0L, foodInfo.name, 0),
                    listOf(
                        TotalAmountMealFood(
                            amountMealFood = AmountMealFood(
                                0L,
                                amountFoodSelectedFinal,
                                quantifyFinal,
                                foodInfo.id
                            ),
                            food = foodInfo
                        )
                    )
                )

                // Adds the rescaled weight-based food under its original index.
                result.add(
                    Pair(
                        currentFood.first,
                        amount.copy(
                            meal = mealNew,
                            amount = amountNew,
                            calories = calUsedNow,
                            servingsText = when (amountFoodSelectedFinal.second) {
                                "g" -> context.getString(
                                    R.string.s_g,
                                    newQuantityStr
                                )
                                else -> {
                                    // whole part followed by the fractional part as a fraction glyph
                                    val quantityInt = quantifyFinal.toInt()
                                    // The trailing space separates the whole count from the
                                    // fraction glyph. It is left out when the count is 0.
                                    val quantityIntStr = if (quantityInt == 0) "" else "$quantityInt "
                                    // Rounds to two decimals so it can match the rounded constants
                                    // below, as in the servings label.
                                    val quantityFraction =
                                        (Math.round((quantifyFinal - quantityInt) * 100f) / 100.0).toFloat()
                                    // Picks the fraction glyph. The result is empty for whole
                                    // counts above 0, and "0" when the count and the fraction are
                                    // both 0.
                                    val quantityFractionStr = when {
                                        quantityFraction == 0f -> if (quantityInt != 0) "" else "0"
                                        quantityFraction == (Math.round(1f / 4f * 100) / 100.0).toFloat() ->
                                            context.getString(R.string.unicode_1_4)
                                        quantityFraction == (Math.round(1f / 3f * 100) / 100.0).toFloat() ->
                                            context.getString(R.string.unicode_1_3)
                                        quantityFraction == (Math.round(1f / 2f * 100) / 100.0).toFloat() ->
                                            context.getString(R.string.unicode_1_2)
                                        quantityFraction == (Math.round(2f / 3f * 100) / 100.0).toFloat() ->
                                            context.getString(R.string.unicode_2_3)
                                        quantityFraction == (Math.round(3f / 4f * 100) / 100.0).toFloat() ->
                                            context.getString(R.string.unicode_3_4)
                                        quantityInt != 0 -> ""
                                        else -> "0"
                                    }
                                    // Builds the label from the count, the unit name and the
                                    // weight. For example, 1.5 cups of 37.5 g gives the 1 ½ glyph
                                    // label with the cup unit and the 37.5 weight.
                                    context.getString(
                                        R.string.s_s_s_g,
                                        quantityIntStr + quantityFractionStr,
                                        amountFoodSelectedFinal.second,
                                        amountFoodSelectedFinal.first.valueToLabel
                                    )
                                }
                            },
                            caloriesText = context.getString(
                                R.string.s_kcal,
                                calUsedNow.valueToLabel
                            ),
                            extraText = when (amountFoodSelectedFinal.second) {
                                "g" -> ""
                                else -> context.getString(
                                    R.string.s_g,
                                    amountFoodSelectedFinal.first.valueToLabel
                                )
                            }
                        )
                    )
                )
            }
        }
        // Scaled and zeroed foods merged and put back in their original list order by the stored
        // index. A food skipped for having no amounts appears in neither set.
        return (result + currentListFoodSelectedDisable)
            .sortedBy { it.first }
            .map { it.second }
    }
}
