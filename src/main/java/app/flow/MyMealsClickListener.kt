/*
 * Routes clicks from the meal page by the integer kind fixed at construction, one listener
 * instance per control. Kinds 6 to 11 push a meal-type selection into the view model, kind 5 goes
 * back, kind 12 opens editing and kind 13 logs and opens add-food. Every other kind calls
 * onFeatureClick on the host activity: 0 to 4, 14 to 19 and any value outside 0 to 19.
 */
package app.flow

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.analytics.logEvent
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigateWithSharedElements as navigateWithOptions
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.onFeatureClick

class MyMealsClickListener(
    private val fragment: MyMealsFragment,
    private val kind: Int
) : View.OnClickListener {
    /**
     * requireActivity throws if the fragment is detached. Each cast to MainActivity throws
     * ClassCastException under any other host activity.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            1 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            2 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            3 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            4 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            5 -> {
                // The press goes through the dispatcher rather than finishing the activity, so
                // back callbacks registered on it get the press first.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Each meal type is sent with value 0.0f. The view model applies the event on its own
            // coroutine, so the selection has not yet changed when onClick returns.
            6 -> fragment.viewModel.handleEvent(SetMealSelected(LanmeTix.Breakfast(value = 0.0f)))
            7 -> fragment.viewModel.handleEvent(SetMealSelected(LanmeTix.BreakfastSnack(value = 0.0f)))
            8 -> fragment.viewModel.handleEvent(SetMealSelected(LanmeTix.Lunch(value = 0.0f)))
            9 -> fragment.viewModel.handleEvent(SetMealSelected(LanmeTix.AfternoonSnack(value = 0.0f)))
            10 -> fragment.viewModel.handleEvent(SetMealSelected(LanmeTix.Dinner(value = 0.0f)))
            11 -> fragment.viewModel.handleEvent(SetMealSelected(LanmeTix.EveningSnack(value = 0.0f)))
            12 -> {
                fragment.onEditClick()
            }
            13 -> {
                // The event is logged before the flow is read and the navigation starts. The steps
                // after it repeat kind 2 of MyMealsActionFunction, so both paths must be changed
                // together.
                logEvent(null, "my_meal_to_add_food")
                val lanmeTix = fragment.viewModel.lanmeTixFlow.value
                AddFoodFragment.pendingFood = null
                fragment.navigateWithOptions(
                    2131361881,
                    bundleOf(
                        "MEAL_MODE_KEY" to lanmeTix
                    ),
                    NavOptions.Builder()
                        .apply { applyNavAnimations() }
                        .build()
                )
            }
            14 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            15 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            16 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            17 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            18 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            19 -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
            else -> {
                (fragment.requireActivity() as MainActivity).onFeatureClick()
            }
        }
    }
}
