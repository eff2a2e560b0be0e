/*
 * Builds a portion label from the first amount's numberBuy and stores it, paired with that number,
 * in the view model's selectedAmountPair. The label is the whole part plus a fraction string when
 * the fractional part, rounded to two places, equals 0.25, 0.33, 0.5, 0.67 or 0.75. For example,
 * 2.5 gives 2, a space and the str_1_2 text.
 */
package app.food.amount

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts as AmountEntry
import kotlinx.coroutines.flow.update
import kotlin.Pair

suspend fun updatePortionLabel(viewModel: FoodDetailViewModel, amount: AmountEntry) {
    viewModel.selectedAmountPair.update {
        // first() throws on an empty amounts list, and this local shadows the parameter, so below
        // it amount is the number.
        val amount = amount.amounts.first().amountMealFood.numberBuy
        val int = amount.toInt()
        // Whole part followed by a fraction label for common fractional parts
        val label = (if (int == 0) "" else "$int ") +
                (Math.round(((amount - int) * 100)) / 100.0)
                    .toFloat()
                    .let {
                        // A fraction that matches none of the listed values adds nothing, so 3.0
                        // or 1.4 yields the whole part with a trailing space, and 0 alone yields
                        // "0".
                        if (it == 0f) {
                            if (int == 0) "0" else ""
                        } else if ((Math.round(25f) / 100.0)
                                .toFloat() == it
                        ) viewModel.context.getString(R.string.str_1_4) else if ((Math.round(33.333336f) / 100.0)
                                .toFloat() == it
                        ) viewModel.context.getString(R.string.str_1_3) else if ((Math.round(50f) / 100.0)
                                .toFloat() == it
                        ) viewModel.context.getString(R.string.str_1_2) else if ((Math.round(66.66667f) / 100.0)
                                .toFloat() == it
                        ) viewModel.context.getString(R.string.str_2_3) else if ((Math.round(75f) / 100.0)
                                .toFloat() == it
                        ) viewModel.context.getString(R.string.str_3_4) else if (int == 0) "0" else ""
                    }
        Pair(amount, label)
    }
}
