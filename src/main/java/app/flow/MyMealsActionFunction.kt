/*
 * Runs one meal-page action picked by the integer kind, wrapped as a no-argument function
 * returning Any so that different actions share one type. Kind 0 returns a new MyMealAdapter, kind
 * 1 hands off to the fragment's edit handler, kind 2 opens the add-food screen for the current
 * meal type, and every other kind opens the meal editor. Each branch reads fragment state when
 * invoke runs, not when the object is built.
 */
package app.flow

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.ui.binding.AbstractDashboardBinding
import app.meal.ui.MyMealAdapter
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigateWithSharedElements as navigateWithOptions
import app.ui.helpers.navigateWithSharedElements
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.customFormView

class MyMealsActionFunction(
    private val fragment: MyMealsFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> MyMealAdapter(fragment.requireContext())
            1 -> {
                fragment.onEditClick()
            }
            2 -> {
                // The value is read at call time, so the bundle carries the meal type selected
                // now. navigateWithOptions is navigateWithSharedElements under an import alias.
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
            else -> {
                // Every kind other than 0, 1 or 2 reaches this branch, negatives included. popUpTo
                // with inclusive true also removes that destination itself from the back stack
                // before the editor opens.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(2131362810, true)
                    .build()
                val ActivityNavigationRequest = fragment
                val ViewBinding = ActivityNavigationRequest.binding as AbstractDashboardBinding
                ActivityNavigationRequest.navigateWithSharedElements(
                    R.id.action_myMeals_to_mealEditor,
                    null,
                    navOptions,
                    mapOf(ViewBinding.customFormView to ActivityNavigationRequest.getString(R.string.form_custom))
                )
            }

        }

    }
}
