/*
 * Shows and enables only the meal tabs of the fragment that have a calorie record in the emitted
 * list, and hides and disables the rest. emit casts the untyped value to a list of
 * CaloriesEachMealWithFood. It then sets one flag for each LanmeTix kind found and applies each
 * flag to the matching view in the fragment's binding. A null value changes no view, while an
 * empty list hides and disables all six tabs.
 */
package app.flow

import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import kotlinx.coroutines.flow.FlowCollector
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.breakfast
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.breakfastSnack
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.lunch
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.afternoonSnack
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.dinner
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.eveningSnack

class MealVisibilityCollector(
    private val fragment: MyMealsFragment
) : FlowCollector<Any?> {
    /**
     * The flags start false on every emission, so a meal kind that has no record in this list is
     * hidden even if an earlier emission showed it.
     */
    override suspend fun emit(value: Any?) {
        (value as List<CaloriesEachMealWithFood>?)?.let { meals ->
            var breakfast = false
            var breakfastSnack = false
            var lunch = false
            var afternoonSnack = false
            var dinner = false
            var eveningSnack = false

            for (item in meals) {
                // Each branch only sets a flag to true, so duplicate records and the order of
                // items make no difference.
                when (item.meal) {
                    is LanmeTix.Breakfast -> breakfast = true
                    is LanmeTix.BreakfastSnack -> breakfastSnack = true
                    is LanmeTix.Lunch -> lunch = true
                    is LanmeTix.AfternoonSnack -> afternoonSnack = true
                    is LanmeTix.Dinner -> dinner = true
                    is LanmeTix.EveningSnack -> eveningSnack = true
                }
            }

            // Every tab gets both its visibility and its enabled state set on each emission. For
            // example, a list that holds only Lunch and Dinner records shows and enables those two
            // tabs and hides and disables the other four.
            fragment.binding.breakfast.apply {
                if (breakfast) {
                    showView()
                    enableView()
                } else {
                    hideView()
                    disableView()
                }
            }
            fragment.binding.breakfastSnack.apply {
                if (breakfastSnack) {
                    showView()
                    enableView()
                } else {
                    hideView()
                    disableView()
                }
            }
            fragment.binding.lunch.apply {
                if (lunch) {
                    showView()
                    enableView()
                } else {
                    hideView()
                    disableView()
                }
            }
            fragment.binding.afternoonSnack.apply {
                if (afternoonSnack) {
                    showView()
                    enableView()
                } else {
                    hideView()
                    disableView()
                }
            }
            fragment.binding.dinner.apply {
                if (dinner) {
                    showView()
                    enableView()
                } else {
                    hideView()
                    disableView()
                }
            }
            fragment.binding.eveningSnack.apply {
                if (eveningSnack) {
                    showView()
                    enableView()
                } else {
                    hideView()
                    disableView()
                }
            }
        }
    }
}
