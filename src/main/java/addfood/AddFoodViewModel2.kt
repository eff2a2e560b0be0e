/*
 * Holds the selected food portions of a meal as flows and, when their calories exceed the meal's
 * budget, scales each portion down toward that budget. selectedItems feeds combinedState, which
 * resultAmounts pairs with list positions and hands, with the current budget from mealFoods, to
 * distribute and so to distributeAmount. Plain piece counts (MealFoodSource) are scaled directly,
 * and other foods are scaled through their first stored amount, unit weight and calories per 100.
 * Each new count is snapped down to a quarter or third step before its labels are rebuilt. A
 * portion that snaps to nothing is zeroed and the pass restarts on the rest, so the remaining
 * portions share the freed calories.
 */
package addfood

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import android.app.Application
import androidx.lifecycle.viewModelScope
import repository.AllRepository
import app.calories2.LocalRecipeFoodRepository
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import app.notification2.UnitConverter
import app.selection.ui.FoodItemType
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood
import app.addfood.viewmodel.MealFoodItemBuilder

/**
 * The Eagerly flows start at construction and the WhileSubscribed ones run only while collected,
 * all in viewModelScope.
 */
abstract class AddFoodViewModel2(
    application: Application,
    val allRepository: AllRepository,
    recipeFoodRepository: LocalRecipeFoodRepository
) : MealFoodItemBuilder(application, recipeFoodRepository) {

    /**
     * Starts from the value stored under AUTO_RESIZE in Hawk, or true when nothing is stored; the
     * cast throws if the stored value is not a Boolean.
     */
    val autoResize = MutableStateFlow(com.orhanobut.hawk.Hawk.get("AUTO_RESIZE", true) as Boolean)
    /**
     * While true, resizeActive reads false whatever autoResize holds.
     */
    val noAutoResize = MutableStateFlow(false)

    /**
     * Starts as false, then follows autoResize && !noAutoResize, e.g. true with false gives true.
     */
    val resizeActive = combine(autoResize, noAutoResize) { auto, suspended -> auto && !suspended }.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )

    /**
     * Its current value is read as the calorie target in resultAmounts, and the flow itself is
     * joined into combinedState and summary.
     */
    val mealFoods = allRepository.caloriesBudgetEachMealSelected

    /**
     * The order of this list gives each portion the index it keeps in the scaled result.
     */
    val selectedItems = MutableStateFlow(emptyList<SelectedFood>())

    // ── Result state ──────────────────────────────────────────────────────────
    val mealSource = allRepository.lanmeTixSelected

    /**
     * Only items is passed on, and resizeActive and mealFoods act as triggers; because stateIn
     * yields a StateFlow, a list equal to the last one is not emitted again.
     */
    val combinedState = combine(selectedItems, resizeActive, mealFoods) { items, _, _ -> items }.stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList<SelectedFood>()
    )

    /**
     * Pairs each portion with its position, e.g. [a, b] becomes {(0, a), (1, b)}, so the unordered
     * set can be sorted back into list order. A fresh set is built per emission, which matters
     * because distributeAmount removes entries from it; the value is null until the first result.
     */
    val resultAmounts = combinedState.map { it.withIndex().map { (i, item) -> i to item }.toHashSet() }
        .mapLatest { distribute(it, mealFoods.value) }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), null
    )

    // ── Derived summary ───────────────────────────────────────────────────────
    val totalAmounts = combinedState.map { items -> items.sumOf { it.caloriesBuy.toDouble() }.toFloat() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Pairs the budget with the summed caloriesBuy of the selection, e.g. budget 600 with portions
     * of 250 and 400 gives (600, 650.0); the total side can be null before totalAmounts has
     * computed.
     */
    val summary = combine(mealFoods, totalAmounts) { budget, total -> budget to total }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), null
    )

    // ── Mass recalculation ────────────────────────────────────────────────────
    /**
     * Scales the portions in [items] so that their calories come to [targetAmount], rounding piece
     * counts down to quarters and thirds. Portions that round to zero are moved to [zeroes] and the
     * rest is redistributed recursively.
     *
     * @return the new list of [SelectedFood].
     */
    fun distributeAmount(
        items: HashSet<Pair<Int, SelectedFood>>,
        targetAmount: Int,
        zeroes: HashSet<Pair<Int, SelectedFood>>
    ): List<SelectedFood> {
        // A non-positive target leaves every portion as it is. This early exit orders by original
        // index ascending, as the final return does.
        if (targetAmount <= 0) return (items union zeroes).sortedBy { it.first }.map { it.second }
        // Filled only by portions keeping a non-zero size; anything added here is discarded when a
        // zeroed portion restarts the pass.
        val newItems = HashSet<Pair<Int, SelectedFood>>()
        // Sums only portions still being scaled, so after a restart the same target is spread over
        // fewer calories.
        val caloriesTotal = items.map { it.second }.sumOf { it.caloriesBuy.toDouble() }.toFloat()
        // Portions are only ever shrunk: the whole-number part of the total must exceed the
        // target. E.g. 450.7 against 450 gives 0 and returns unchanged, while 600 against 300 goes
        // on with a ratio of 0.5.
        if ((caloriesTotal.toInt() - targetAmount) <= 0) {
            return (items union zeroes).sortedBy { it.first }.map { it.second }
        }
        (items.sortedByDescending { it.second.mealWithAmounts?.amounts?.sumOf { amount -> amount.food.idQuery }}).forEach { (i, item) ->
            val context = context
            // MealFoodSource portions carry a plain count in type.amount; every other type is
            // scaled through its first food amount.
            when (val type = item.type) {
                is MealFoodSource -> {
                    // Calories per counted piece, e.g. 450 calories over 3 pieces gives 150.
                    val base = item.caloriesBuy / type.amount
                    // E.g. 3 pieces at ratio 300 / 600 gives 1.5.
                    val amount = (type.amount * (targetAmount / caloriesTotal))
                    val floorAmount = amount.toInt().toFloat()
                    val frac = amount - floorAmount
                    // Takes the largest step strictly below the fraction, so 1.5 becomes 1 + 1/3
                    // and 1.8 becomes 1.75; a fraction of 0.25 or less becomes 0, so any count up
                    // to 0.25 snaps to zero.
                    val sizeF = when {
                        frac > 0.75f -> 0.75f
                        frac > 2f / 3 -> 2f / 3
                        frac > 0.5f -> 0.5f
                        frac > 1f / 3 -> 1f / 3
                        frac > 0.25f -> 0.25f
                        frac > 0f -> 0f
                        else -> frac
                    }
                    val newAmount = floorAmount + sizeF
                    // E.g. 150 per piece times 1 + 1/3 gives 200.
                    val newCalories = base * newAmount
                    val formatedAmount = UnitConverter.formatFloat(newAmount)
                    // The snapped count is 0 or at least 0.25, so this catches a count that
                    // snapped to 0, as well as one that formatFloat shows as "0".
                    if ((newAmount < 0.1f || formatedAmount == "0"))
                    {
                        items.remove(i to item)
                        zeroes.add(i to item.copy(
                            type = MealFoodSource(0f),
                            caloriesBuy = 0f,
                            description1 = context.getString(R.string.remaining_value, "0"),
                            description2 = context.getString(R.string.highest_value, "0"),
                        ))
                        // This pass's newItems is dropped and every remaining portion is
                        // recomputed against the same target; each restart removes one entry, so
                        // the depth is bounded by the number of portions.
                        return distributeAmount(items, targetAmount, zeroes)
                    } else {
                        // Splits the count into whole pieces and a fraction rounded to two
                        // decimals, so 1 + 1/3 gives (1, 0.33) and 2.75 gives (2, 0.75); the
                        // checks below round the same way, so 0.33 and 0.67 stand for the thirds.
                        val (mainPart, fracPart) = Pair(
                            newAmount.toInt(),
                            (Math.round((newAmount - newAmount.toInt()) * 100).toDouble() / 100).toFloat()
                        )
                        when {
                            // The fraction word, put after the whole count below, and "0" only
                            // when both parts are zero.
                            fracPart == 0.0f -> if (mainPart == 0) "0" else ""
                            fracPart == ((Math.round(25f).toDouble() / 100).toFloat()) -> context.getString(R.string.one_quarter)
                            fracPart == ((Math.round(100f / 3).toDouble() / 100).toFloat()) -> context.getString(R.string.one_third)
                            fracPart == ((Math.round(50f).toDouble() / 100).toFloat()) -> context.getString(R.string.half)
                            fracPart == ((Math.round(200f / 3).toDouble() / 100).toFloat()) -> context.getString(R.string.two_thirds)
                            fracPart == ((Math.round(75f).toDouble() / 100).toFloat()) -> context.getString(R.string.three_quarters)
                            // Reached only for a fraction matching none of the five steps.
                            mainPart == 0 -> "0"
                            else -> ""
                        }.let{ part ->
                            newItems.add(i to item.copy(
                                type = MealFoodSource(newAmount),
                                caloriesBuy = newCalories,
                                description1 = context.getString(R.string.remaining_value, (if (mainPart != 0) "$mainPart " else "") + part),
                                description2 = context.getString(R.string.highest_value, UnitConverter.formatFloat(newCalories)),
                            ))
                        }
                    }
                }
                else -> {
                    // A portion with no food amounts is skipped and put in neither newItems nor
                    // zeroes, so it is absent from the returned list.
                    val mwa = item.mealWithAmounts.amounts.firstOrNull() ?: return@forEach
                    val food = mwa.food
                    val calories = food.calories
                    // A food without calories is likewise left out of the result, not zeroed.
                    if (calories == null) {
                        items.remove(i to item) // exclude invalid portions
                        return distributeAmount(items, targetAmount, zeroes) // recalculate
                    }
                    // The stored unit name, e.g. "g" or a piece name; its weight per unit comes
                    // from food.units below.
                    val unit = mwa.amountMealFood.unitBuy.second
                    // The portion's share of the target as a base quantity, since calories is per
                    // 100: caloriesBuy 300 at ratio 0.5 with 200 calories gives 150 * 100 / 200 =
                    // 75.
                    val newAmountValue =
                        (Pair((item.caloriesBuy * (targetAmount / caloriesTotal)) * 100 / calories, unit))
                    // The unit must be listed in food.units, or !! throws NullPointerException;
                    // amount is one unit's base quantity, e.g. 30.
                    val (amount, _) = (food.units.firstOrNull { it.second == newAmountValue.second }!!)
                    // E.g. 75 / 30 = 2.5 units.
                    val amount2 = (newAmountValue.first / amount)
                    val base: Pair<Float, String>
                    val size: Float
                    // Grams are floored to whole numbers, e.g. 75 at a unit weight of 1 stays 75;
                    // other units snap like piece counts, so 2.5 becomes 2 + 1/3 and base becomes
                    // about 70.
                    when (unit) {
                        "g" -> {
                            size = amount2.toInt().toFloat()
                            base = Pair(size * amount, unit)
                        }
                        else -> {
                        val floorAmount = amount2.toInt().toFloat()
                        val frac = amount2 - floorAmount
                        val sizeF = when {
                            frac > 0.75f -> 0.75f
                            frac > 2f / 3 -> 2f / 3
                            frac > 0.5f -> 0.5f
                            frac > 1f / 3 -> 1f / 3
                            frac > 0.25f -> 0.25f
                            frac > 0f -> 0f
                            else -> frac
                        }
                        size = floorAmount + sizeF
                        base = Pair(size * amount, unit)
                        }
                    }
                    // E.g. 200 * 70 / 100 = 140.
                    val newCalories = (calories * base.first) / 100
                    val formatedAmount = UnitConverter.formatFloat(size)
                    // Same zero rule as for pieces; the zeroed entry keeps the food with a zero
                    // amount in its unit, and its texts show 0, with no gram line for "g".
                    if ((size < 0.1f || formatedAmount == "0"))
                    {
                        items.remove(i to item)
                        zeroes.add(i to item.copy(
                            mealWithAmounts = MealWithAmounts(
                                MealFood(0L, food.name, 0),
                                listOf(
                                    TotalAmountMealFood(
                                        amountMealFood = AmountMealFood(0L, Pair(0f, unit), 0f, food.id),
                                        food = food
                                    )
                                )
                            ),
                            type = FoodItemType,
                            caloriesBuy = 0f,
                            description1 = when (unit) {
                                "g" -> context.getString(R.string.grams_value, "0")
                                    else -> context.getString(R.string.amount_unit_value, "0", unit, "0") },
                            description2 = context.getString(R.string.highest_value, "0"),
                            description3 = when (unit) {
                                "g" -> ""
                                    else -> context.getString(R.string.grams_value, "0") }
                        ))
                        return distributeAmount(items, targetAmount, zeroes)
                    } else {
                        // The rebuilt portion holds only this one food amount under a MealFood
                        // with id 0, and its type becomes FoodItemType, so a later pass scales it
                        // through this branch again.
                        newItems.add(i to item.copy(
                            mealWithAmounts = MealWithAmounts(
                                MealFood(0L, food.name, 0),
                                listOf(
                                    TotalAmountMealFood(
                                        amountMealFood = AmountMealFood(0L, base, size, food.id),
                                        food = food
                                    )
                                )
                            ),
                            type = FoodItemType,
                            caloriesBuy = newCalories,
                            description1 = if (base. second == "g") {
                                    // Grams show the whole count only; other units show the count
                                    // words, the unit name and the base weight, e.g. "2 " with the
                                    // one-third word, the unit and about 70.
                                    context.getString(R.string.grams_value, UnitConverter.formatFloat(size)) } else {
                                    val (mainPart, fracPart) = Pair(
                                        size.toInt(),
                                        (Math.round((size - size.toInt()) * 100).toDouble() / 100)
                                            .toFloat()
                                    )
                                    // Empty below one whole unit, so a lone third shows just the
                                    // fraction word.
                                    val partLabel = if (mainPart != 0) "$mainPart " else ""
                                    val fracLabel =
                                        when {
                                            fracPart == 0.0f -> if (mainPart == 0) "0" else ""
                                            fracPart == ((Math.round(25f).toDouble() / 100).toFloat()) -> context.getString(R.string.one_quarter)
                                            fracPart == ((Math.round(100f / 3).toDouble() / 100).toFloat()) -> context.getString(R.string.one_third)
                                            fracPart == ((Math.round(50f).toDouble() / 100).toFloat()) -> context.getString(R.string.half)
                                            fracPart == ((Math.round(200f / 3).toDouble() / 100).toFloat()) -> context.getString(R.string.two_thirds)
                                            fracPart == ((Math.round(75f).toDouble() / 100).toFloat()) -> context.getString(R.string.three_quarters)
                                            mainPart == 0 -> "0"
                                            else -> ""
                                        }
                                    context.getString(
                                        R.string.amount_unit_value,
                                        partLabel + fracLabel,
                                        base.second,
                                        UnitConverter.formatFloat(base.first)
                                    )
                                },
                            description2 = context.getString(R.string.highest_value, UnitConverter.formatFloat(newCalories)),
                            description3 = when (base.second) {
                                "g" -> ""
                                    else -> context.getString(R.string.grams_value, UnitConverter.formatFloat(base.first)) }
                        ))
                    }
                }
            }
        }
        // The result is ordered by original index, lowest first. Zeroed portions are merged back
        // in at their own positions.
        return (newItems union zeroes).sortedBy { it.first }.map { it.second }
    }

    /**
     * distribute is an extension on AddFoodViewModel2, so it is called on a view model, as
     * resultAmounts does with the current budget.
     */
    companion object {
        /**
         * Redistributes [targetAmount] over the portions in [items], starting with no zeroed portions.
         *
         * @return the new list of [SelectedFood].
         */
        @JvmStatic
        fun AddFoodViewModel2.distribute(
            items: HashSet<Pair<Int, SelectedFood>>,
            targetAmount: Int
        ): List<SelectedFood> {
            // A new empty zeroes set per call keeps zeroed entries from an earlier run out; the
            // items set passed in is still changed in place.
            return (this@distribute.distributeAmount(items, targetAmount, HashSet()))
        }
    }

}
