/*
 * Handles taps on the home screen's add-food button for one meal slot, picked by the fixed
 * mealIndex given at construction. On each click it checks whether that meal's food list in the
 * binding is visible. If it is, it logs "home_to_my_meal" and hands off to
 * AppUtils.openMealFragment. Otherwise it logs "home_to_add_food", clears AddFoodFragment's cached
 * state and navigates with a bundle that carries the meal as a LanmeTix value. The six branches
 * differ only in the view checked, the LanmeTix subtype and the "food_type" label.
 */
package app.calories.ui2

import android.view.View
import app.analytics.logEvent
import androidx.core.os.bundleOf
import app.tracker.mealpage.AppUtils
import app.ui.binding.CalendarBaseBinding
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.isVisibleView
import app.ui.helpers.navigateWithSharedElements as navigate
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import androidx.navigation.NavOptions.Builder as L_2

/**
 * Holds the binding whose views are checked, the HomeFragment used for strings and navigation, and
 * the index that picks the meal. None of these change after construction, so one listener always
 * serves the same meal.
 */
class MealButtonListener(
    val binding: CalendarBaseBinding,
    val fragment: HomeFragment,
    val mealIndex: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read. The branch depends only on mealIndex and on visibility at
     * click time, so the same button can lead to either screen on different clicks.
     */
    override fun onClick(v: View) {
        // Maps the index to a meal: 0 afternoon snack, 1 dinner, 2 evening snack, 3 breakfast, 4
        // breakfast snack. Every other value, including negatives and 5 or more, falls to lunch,
        // so mealIndex 7 behaves exactly like lunch.
        when (mealIndex) {
            0 -> {
                // A visible food list sends the tap to the meal screen. When the list is hidden,
                // the else branch goes straight to adding food.
                if (binding.foodsAfternoonSnack.isVisibleView()) {
                    logEvent(bundleOf("my_meal_from" to "btn_add_food"), "home_to_my_meal")
                    // Passes a fresh AfternoonSnack built with 0f, together with a one-entry map
                    // that pairs the root layout with the string from R.string.empty_string.
                    AppUtils.openMealFragment(
                        fragment,
                        LanmeTix.AfternoonSnack(0f),
                        mapOf(
                            binding.rootLayout to fragment.getString(R.string.empty_string)
                        )
                    )
                } else {
                    // Both event kinds carry the "btn_add_food" source label, but this one also
                    // adds a "food_type" naming the meal, which the my-meal event leaves out.
                    logEvent(bundleOf("food_type" to "afternoon_snack", "add_food_from" to "btn_add_food"), "home_to_add_food")
                    val lanmeTix = LanmeTix.AfternoonSnack(0f)
                    // The static cachedState is reset before navigate runs, so when the add-food
                    // screen opens the field holds null rather than a value left from an earlier
                    // visit.
                    AddFoodFragment.cachedState = null
                    // The meal travels in the bundle under the literal key "MEAL_MODE_KEY", and
                    // that bundle is the only argument navigate receives besides the options.
                    val bundle = bundleOf("MEAL_MODE_KEY" to lanmeTix)
                    // A new builder is made on each click, so options from one navigation never
                    // carry into the next.
                    val navOptionsBuilder = L_2()
                    // Animations go on the builder before build() is called, because build()
                    // produces what navigate receives.
                    navOptionsBuilder.applyNavAnimations()
                    // Opens the add-food screen
                    fragment.navigate(2131361881, bundle, navOptionsBuilder.build())
                }
            }

            1 -> {
                // Follows the same pattern as index 0, using foodsDinner, LanmeTix.Dinner and the
                // food_type "dinner".
                if (binding.foodsDinner.isVisibleView()) {
                    logEvent(bundleOf("my_meal_from" to "btn_add_food"), "home_to_my_meal")
                    AppUtils.openMealFragment(
                        fragment,
                        LanmeTix.Dinner(0f),
                        mapOf(
                            binding.rootLayout to fragment.getString(R.string.empty_string)
                        )
                    )
                } else {
                    logEvent(bundleOf("food_type" to "dinner", "add_food_from" to "btn_add_food"), "home_to_add_food")
                    val lanmeTix = LanmeTix.Dinner(0f)
                    AddFoodFragment.cachedState = null
                    val bundle = bundleOf("MEAL_MODE_KEY" to lanmeTix)
                    val navOptionsBuilder = L_2()
                    navOptionsBuilder.applyNavAnimations()
                    fragment.navigate(2131361881, bundle, navOptionsBuilder.build())
                }
            }

            2 -> {
                // Follows the same pattern for the evening snack: foodsEveningSnack is checked and
                // "evening_snack" is logged.
                if (binding.foodsEveningSnack.isVisibleView()) {
                    logEvent(bundleOf("my_meal_from" to "btn_add_food"), "home_to_my_meal")
                    AppUtils.openMealFragment(
                        fragment,
                        LanmeTix.EveningSnack(0f),
                        mapOf(
                            binding.rootLayout to fragment.getString(R.string.empty_string)
                        )
                    )
                } else {
                    logEvent(bundleOf("food_type" to "evening_snack", "add_food_from" to "btn_add_food"), "home_to_add_food")
                    val lanmeTix = LanmeTix.EveningSnack(0f)
                    AddFoodFragment.cachedState = null
                    val bundle = bundleOf("MEAL_MODE_KEY" to lanmeTix)
                    val navOptionsBuilder = L_2()
                    navOptionsBuilder.applyNavAnimations()
                    fragment.navigate(2131361881, bundle, navOptionsBuilder.build())
                }
            }

            3 -> {
                // Follows the same pattern for breakfast, keyed on foodsBreakfast.
                if (binding.foodsBreakfast.isVisibleView()) {
                    logEvent(bundleOf("my_meal_from" to "btn_add_food"), "home_to_my_meal")
                    AppUtils.openMealFragment(
                        fragment,
                        LanmeTix.Breakfast(0f),
                        mapOf(
                            binding.rootLayout to fragment.getString(R.string.empty_string)
                        )
                    )
                } else {
                    logEvent(bundleOf("food_type" to "breakfast", "add_food_from" to "btn_add_food"), "home_to_add_food")
                    val lanmeTix = LanmeTix.Breakfast(0f)
                    AddFoodFragment.cachedState = null
                    val bundle = bundleOf("MEAL_MODE_KEY" to lanmeTix)
                    val navOptionsBuilder = L_2()
                    navOptionsBuilder.applyNavAnimations()
                    fragment.navigate(2131361881, bundle, navOptionsBuilder.build())
                }
            }

            4 -> {
                // Follows the same pattern for the breakfast snack, keyed on foodsBreakfastSnack.
                if (binding.foodsBreakfastSnack.isVisibleView()) {
                    logEvent(bundleOf("my_meal_from" to "btn_add_food"), "home_to_my_meal")
                    AppUtils.openMealFragment(
                        fragment,
                        LanmeTix.BreakfastSnack(0f),
                        mapOf(
                            binding.rootLayout to fragment.getString(R.string.empty_string)
                        )
                    )
                } else {
                    logEvent(bundleOf("food_type" to "breakfast_snack", "add_food_from" to "btn_add_food"), "home_to_add_food")
                    val lanmeTix = LanmeTix.BreakfastSnack(0f)
                    AddFoodFragment.cachedState = null
                    val bundle = bundleOf("MEAL_MODE_KEY" to lanmeTix)
                    val navOptionsBuilder = L_2()
                    navOptionsBuilder.applyNavAnimations()
                    fragment.navigate(2131361881, bundle, navOptionsBuilder.build())
                }
            }

            else -> {
                // This fallback branch checks foodsLunch, so any out-of-range index still produces
                // a lunch action rather than no action.
                if (binding.foodsLunch.isVisibleView()) {
                    logEvent(bundleOf("my_meal_from" to "btn_add_food"), "home_to_my_meal")
                    AppUtils.openMealFragment(
                        fragment,
                        LanmeTix.Lunch(0f),
                        mapOf(
                            binding.rootLayout to fragment.getString(R.string.empty_string)
                        )
                    )
                } else {
                    // The "food_type" value here is "lunch", matching LanmeTix.Lunch below.
                    logEvent(
                        bundleOf("food_type" to "lunch", "add_food_from" to "btn_add_food"), "home_to_add_food")
                    val lanmeTix = LanmeTix.Lunch(0f)
                    AddFoodFragment.cachedState = null
                    val bundle = bundleOf("MEAL_MODE_KEY" to lanmeTix)
                    val navOptionsBuilder = L_2()
                    navOptionsBuilder.applyNavAnimations()
                    // Every add-food branch navigates to the same destination id. Only the
                    // LanmeTix inside the bundle and the logged food_type differ between meals.
                    fragment.navigate(2131361881, bundle, navOptionsBuilder.build())
                }
            }
        }
    }
}
