/*
 * Rebuilds the selected-food rows from the selected day's foods, but only once those foods belong
 * to a meal whose mode matches the mode held in lanmeTixFlow. invoke first reads both repository
 * flows' current values. On a match it maps each day food to a SelectedFood row and writes the
 * list into owner.mutableSelectedItems. Otherwise it suspends until the two flows agree and checks
 * again. Non-recipe foods get a unit count, calories scaled per 100 of amount and unit labels;
 * recipe foods get a portion count with fraction labels and a MealFoodSource type whose amount the
 * step-up code reads back.
 */
package app.addfood.viewmodel

import app.notification2.UnitConverter
import app.selection.ui.AmountFormatter
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import util.StringUtils

/**
 * Holds only the owning view model, from which it reads the repository flows and context and into
 * which it writes the rebuilt rows; each invoke call does at most one rebuild.
 */
internal class MealCaloriesRecalcCoroutine(private val owner: MealPortionViewModel) {
    /**
     * Suspends for as long as the day's foods and the mode disagree. It returns after one update,
     * or early, with no update, when a non-recipe food's unit label matches none of its units.
     */
    suspend operator fun invoke() {
        // Starts from the current value rather than waiting, so a state that already matches is
        // handled without suspending.
        var latestDayFoods = owner.allRepository.selectedDayFoodsFlow.value
        // Re-reads the day's foods until they belong to the current meal mode
        while (true) {
            val dayFoods = latestDayFoods
            if (dayFoods != null) {
                val meal = dayFoods.meal
                // Needs both a meal and a matching mode; the mode is read again on every pass, so
                // a mode that changed after the wait sends the loop back to waiting.
                if (meal != null && meal.mode == owner.allRepository.lanmeTixFlow.value.mode) {
                    // update replaces the whole list, and rows come out in the same order as
                    // listTotalAmountFood.
                    owner.mutableSelectedItems.update {
                        dayFoods.listTotalAmountFood.map { xA ->
                            val ctx = owner.context

                            // Every create type other than Recipe takes this unit branch; recipes
                            // take the portion branch below.
                            if (xA.food.createType != CreateFoodType.Recipe) {
                                val amountForm = (kotlin.collections.unsigned.a_2.f(xA) as Number).toFloat()
                                // Calories are per 100 of amount: calories 250 with amountForm 40
                                // gives 250 * 40 / 100 = 100, and a null calorie value counts as
                                // 0.
                                val caloriesBuy = (xA.food.calories ?: 0f) * amountForm / 100f

                                // Matches by unit label only. The return leaves invoke itself,
                                // because map and update are inline, so one unmatched food leaves
                                // the whole selection unchanged.
                                val unit = xA.food.units.find {
                                    it.second == xA.amountFood.unitBuy.second
                                } ?: return
                                // Number of bought units: amountForm 150 with a unit size of 50
                                // gives 3.
                                val numberBuy = amountForm / unit.first

                                // Wraps the single food in a meal with zero ids so the row has the
                                // same shape as a meal entry.
                                val mealWithAmounts = MealWithAmounts(
                                    MealFood(0L, xA.food.name, 0),
                                    listOf(
                                        TotalAmountMealFood(
                                            AmountMealFood(0L, xA.amountFood.unitBuy, numberBuy, xA.food.id),
                                            xA.food
                                        )
                                    )
                                )

                                // Gram units show just the number; other units get a
                                // whole-plus-fraction label.
                                val title = if (xA.amountFood.unitBuy.second == "g") {
                                    ctx.getString(
                                        R.string.l116,
                                        UnitConverter.floatToStringFormatUnit(numberBuy)
                                    )
                                } else {
                                    val numberBuyInt = numberBuy.toInt()
                                    // The prefix keeps a trailing space so it joins the fraction
                                    // text, and a zero whole part is dropped.
                                    val prefix = if (numberBuyInt == 0) "" else "$numberBuyInt "
                                    val numberBuyFloat =
                                        androidx.versionedparcelable.a_2.b(numberBuy, numberBuyInt, 100f)
                                            .div(100.toDouble())
                                            .toFloat()
                                    // Each branch key is Math.round(n) / 100, so the keys are 0,
                                    // 0.25, 0.33, 0.5, 0.67 and 0.75. numberBuyFloat must equal
                                    // one exactly; otherwise the text is "0" when the whole part
                                    // is zero and empty when it is not.
                                    val unitSuffix = when (numberBuyFloat) {
                                        Math.round(0f).div(100.toDouble())
                                            .toFloat() -> if (numberBuyInt == 0) "0" else ""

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

                                        else -> if (numberBuyInt == 0) "0" else ""
                                    }
                                    // l117 gets the joined amount text, the unit label and the
                                    // same formatted value that amountForm came from.
                                    ctx.getString(
                                        R.string.l117,
                                        StringUtils.concat(prefix, unitSuffix),
                                        xA.amountFood.unitBuy.second,
                                        UnitConverter.floatToStringFormatUnit(
                                            (kotlin.collections.unsigned.a_2.f(xA) as Number).toFloat()
                                        )
                                    )
                                }

                                // Every row's description0 carries the calories computed above.
                                val description0 = ctx.getString(
                                    R.string.l114,
                                    UnitConverter.floatToStringFormatUnit(caloriesBuy)
                                )

                                // Only non-gram rows get this second line, since gram rows already
                                // show the number in the title.
                                val description1 = if (xA.amountFood.unitBuy.second != "g") ctx.getString(
                                    R.string.l116,
                                    UnitConverter.floatToStringFormatUnit(
                                        (kotlin.collections.unsigned.a_2.f(xA) as Number).toFloat()
                                    )
                                ) else ""

                                // The row type here is AmountFormatter, unlike the MealFoodSource
                                // given to recipe rows.
                                SelectedFood(
                                    mealWithAmounts,
                                    AmountFormatter,
                                    caloriesBuy,
                                    true,
                                    null,
                                    title = title,
                                    description0 = description0,
                                    description1 = description1
                                )
                            } else {
                                val unitBuy = xA.amountFood.unitBuy
                                val amountForm = unitBuy.first
                                // For recipes, the first of unitBuy is the portion count and
                                // calories are per portion: 1.5 portions of a 400-calorie recipe
                                // give 600.
                                val caloriesBuy = unitBuy.first * (xA.food.calories ?: 0f)

                                val mealWithAmounts = MealWithAmounts(
                                    MealFood(0L, xA.food.name, 0),
                                    listOf(
                                        TotalAmountMealFood(
                                            AmountMealFood(0L, xA.amountFood.unitBuy, amountForm, xA.food.id),
                                            xA.food
                                        )
                                    )
                                )
                                // MealFoodSource carries the portion count; the step-up code
                                // divides the row's calories by it.
                                val type = MealFoodSource(amountForm)

                                // A zero or negative amount gives empty text, since neither
                                // amountInt != 0 nor amountForm > 0 holds.
                                val amountInt = amountForm.toInt()
                                // Amounts under one portion, such as 0.5, show only the
                                // fraction label.
                                val amountText = if (amountInt != 0 || amountForm > 0) {
                                    // The fraction is rounded to two places to match the branch
                                    // keys: 1.333 gives 33.3, rounds to 33, then 0.33, which
                                    // matches the t33 key.
                                    val amountFloat = Math.round((amountForm - amountInt) * 100)
                                        .div(100.toDouble())
                                        .toFloat()
                                    val unitSuffix = when (amountFloat) {
                                        Math.round(0f).div(100.toDouble())
                                            .toFloat() -> if (amountInt == 0) "0" else ""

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

                                        else -> if (amountInt == 0) "0" else ""
                                    }
                                    // Whole amounts keep a trailing space: 2.0 gives "2 " with an
                                    // empty suffix, and 1.5 gives "1 " followed by the t50 text.
                                    if (amountInt == 0) unitSuffix else "$amountInt $unitSuffix"
                                } else ""

                                // Recipe rows have no second description line; the portion text
                                // goes into the title.
                                val title = ctx.getString(R.string.l115, amountText)
                                val description0 = ctx.getString(
                                    R.string.l114,
                                    UnitConverter.floatToStringFormatUnit(caloriesBuy)
                                )

                                SelectedFood(
                                    mealWithAmounts,
                                    type,
                                    caloriesBuy,
                                    true,
                                    null,
                                    title = title,
                                    description0 = description0
                                )
                            }
                        }
                    }
                    // Ends after the first successful update, so the loop never runs again.
                    return
                }
            }
            // Suspends until the two flows emit a pair whose meal mode matches, keeps only the
            // foods and re-checks at the top of the loop.
            latestDayFoods = combine(
                owner.allRepository.selectedDayFoodsFlow,
                owner.allRepository.lanmeTixFlow
            ) { foods, tix -> foods to tix }
                .first { (foods, tix) -> foods?.meal?.let { it.mode == tix.mode } == true }
                .first
        }
    }
}
