/*
 * Routes values from the fragment's flows to its views. Each instance is bound to one integer
 * kind, and emit casts the untyped value to the type that kind expects before it writes it to the
 * binding. Most kinds set text on one or two text views. Kind 0 picks a label and color from a
 * calories count, kind 11 marks one meal tab as selected, and kind 12 switches between the empty
 * state and the food list. Any kind not listed passes a macro map to the progress bar.
 */
package app.flow

import android.graphics.Color
import app.meal.ui.FoodMyMeal as MyMealFood
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import kotlinx.coroutines.flow.FlowCollector
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.breakfast
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.breakfastSnack
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.lunch
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.afternoonSnack
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.dinner
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.eveningSnack
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.emptyFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.edit
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.layoutListFood

// One collector per observed flow of the fragment; kind selects which view it updates.
class MyMealsUiCollector(
    private val fragment: MyMealsFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * The kind must match what the observed flow emits, because a value of another type makes that
     * branch's cast throw. The element types of lists and maps are not checked by the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A count of zero or below shows calories_left in the first color, and any positive
            // count shows over_daily_limit in the second. For example, -120 and 0 both give the
            // first label and 35 gives the second. The count itself is not written to any view.
            0 -> (value as Int?)?.let { caloriesLeft ->
                if (caloriesLeft <= 0) {
                    fragment.binding.unitText.text = fragment.getString(R.string.calories_left)
                    fragment.binding.unitText.setTextColor(Color.parseColor("#3A8131"))
                } else {
                    fragment.binding.unitText.text = fragment.getString(R.string.over_daily_limit)
                    fragment.binding.unitText.setTextColor(Color.parseColor("#C73232"))
                }
            }
            // Kinds 1 to 10 each hand a non-null string straight to one text view's setText. A
            // null string is skipped, so the view keeps its previous text.
            1 -> (value as String?)?.let(fragment.binding.goalText::setText)
            2 -> (value as String?)?.let(fragment.binding.emptyText::setText)
            3 -> (value as String?)?.let(fragment.binding.lineFourText::setText)
            4 -> (value as String?)?.let(fragment.binding.actionText::setText)
            5 -> (value as String?)?.let(fragment.binding.linkText::setText)
            6 -> (value as String?)?.let(fragment.binding.tipText::setText)
            7 -> (value as String?)?.let(fragment.binding.nameText::setText)
            8 -> (value as String?)?.let(fragment.binding.lineFiveText::setText)
            9 -> (value as String?)?.let(fragment.binding.subtitleText::setText)
            10 -> (value as String?)?.let(fragment.binding.extraText::setText)
            // Unlike the other kinds, this cast is not nullable, so a null value throws instead of
            // being skipped.
            11 -> (value as LanmeTix).let { mode ->
                when (mode) {
                    is LanmeTix.Breakfast -> {
                        // Each branch calls selectMealTab for the tab that matches the mode and
                        // deselectMealTab for the other five, so no earlier selection survives.
                        fragment.selectMealTab(fragment.binding.breakfast)
                        fragment.deselectMealTab(fragment.binding.breakfastSnack)
                        fragment.deselectMealTab(fragment.binding.lunch)
                        fragment.deselectMealTab(fragment.binding.afternoonSnack)
                        fragment.deselectMealTab(fragment.binding.dinner)
                        fragment.deselectMealTab(fragment.binding.eveningSnack)
                    }
                    is LanmeTix.BreakfastSnack -> {
                        fragment.deselectMealTab(fragment.binding.breakfast)
                        fragment.selectMealTab(fragment.binding.breakfastSnack)
                        fragment.deselectMealTab(fragment.binding.lunch)
                        fragment.deselectMealTab(fragment.binding.afternoonSnack)
                        fragment.deselectMealTab(fragment.binding.dinner)
                        fragment.deselectMealTab(fragment.binding.eveningSnack)
                    }
                    is LanmeTix.Lunch -> {
                        fragment.deselectMealTab(fragment.binding.breakfast)
                        fragment.deselectMealTab(fragment.binding.breakfastSnack)
                        fragment.selectMealTab(fragment.binding.lunch)
                        fragment.deselectMealTab(fragment.binding.afternoonSnack)
                        fragment.deselectMealTab(fragment.binding.dinner)
                        fragment.deselectMealTab(fragment.binding.eveningSnack)
                    }
                    is LanmeTix.AfternoonSnack -> {
                        fragment.deselectMealTab(fragment.binding.breakfast)
                        fragment.deselectMealTab(fragment.binding.breakfastSnack)
                        fragment.deselectMealTab(fragment.binding.lunch)
                        fragment.selectMealTab(fragment.binding.afternoonSnack)
                        fragment.deselectMealTab(fragment.binding.dinner)
                        fragment.deselectMealTab(fragment.binding.eveningSnack)
                    }
                    is LanmeTix.Dinner -> {
                        fragment.deselectMealTab(fragment.binding.breakfast)
                        fragment.deselectMealTab(fragment.binding.breakfastSnack)
                        fragment.deselectMealTab(fragment.binding.lunch)
                        fragment.deselectMealTab(fragment.binding.afternoonSnack)
                        fragment.selectMealTab(fragment.binding.dinner)
                        fragment.deselectMealTab(fragment.binding.eveningSnack)
                    }
                    is LanmeTix.EveningSnack -> {
                        fragment.deselectMealTab(fragment.binding.breakfast)
                        fragment.deselectMealTab(fragment.binding.breakfastSnack)
                        fragment.deselectMealTab(fragment.binding.lunch)
                        fragment.deselectMealTab(fragment.binding.afternoonSnack)
                        fragment.deselectMealTab(fragment.binding.dinner)
                        fragment.selectMealTab(fragment.binding.eveningSnack)
                    }
                }
            }
            // An empty list shows emptyFood and hides edit and layoutListFood, and a non-empty
            // list does the reverse.
            12 -> (value as List<MyMealFood>?)?.let { foods ->
                if (foods.isEmpty()) {
                    fragment.binding.emptyFood.showView()
                    fragment.binding.edit.hideView()
                    fragment.binding.layoutListFood.hideView()
                } else {
                    fragment.binding.emptyFood.hideView()
                    fragment.binding.edit.showView()
                    fragment.binding.layoutListFood.showView()
                }
                // The list is submitted in both cases, so the adapter also drops its old rows when
                // the list becomes empty.
                fragment.adapter.submitList(foods)
            }
            // The same number goes as plain text to rateText and as the argument of the
            // desc_out_of format string to totalText. For example, 42 sets rateText to "42" and
            // fills desc_out_of with "42".
            13 -> (value as Int?)?.let {
                fragment.binding.rateText.text = it.toString()
                fragment.binding.totalText.text = fragment.getString(R.string.desc_out_of, it.toString())
            }
            14 -> (value as String?)?.let(fragment.binding.codeText::setText)
            // Kinds 15 to 17 each copy one non-null string into two text views at once.
            15 -> (value as String?)?.let {
                fragment.binding.errorText.text = it
                fragment.binding.stepText.text = it
            }
            16 -> (value as String?)?.let {
                fragment.binding.footerText.text = it
                fragment.binding.percentText.text = it
            }
            17 -> (value as String?)?.let {
                fragment.binding.infoText.text = it
                fragment.binding.lineThreeText.text = it
            }
            else -> (value as HashMap<Int, Pair<Float, Int>>?)?.let { macros ->
                fragment.binding.progressBar.setProgress(macros, fragment.debounceMillis)
            }
        }
    }
}
