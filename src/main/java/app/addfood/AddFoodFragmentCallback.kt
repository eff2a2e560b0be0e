/*
 * Supplies values to AddFoodFragment on demand, with type picking what invoke returns: the child
 * NavHostFragment, a NavController, a new SelectedFoodAdapter, the meal mode argument, or Unit
 * after a side effect. Type 2 has no branch of its own and falls into else, like any other
 * unlisted value.
 */
package app.addfood

import androidx.navigation.fragment.NavHostFragment

import app.common.NutrientRows as ADD_FOOD
import app.selection.ui.SelectedFoodAdapter

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment

/**
 * Callback для AddFoodFragment, действие выбирается по type
 */
class AddFoodFragmentCallback(
    private val fragment: AddFoodFragment,
    private val type: Int
) : () -> Any {
    
    override fun invoke(): Any {
        return when (type) {
            // The as cast throws if the container holds no NavHostFragment.
            0 -> fragment.childFragmentManager.findFragmentById(R.id.addFoodContainerView) as NavHostFragment
            1 -> { fragment.onFoodAdded("exit"); Unit }
            3 -> (fragment.breakfastMealLazy.value as NavHostFragment).navController
            4 -> { SelectedFoodAdapter(fragment.requireContext(), ADD_FOOD) }
            // Falls back to Breakfast with 0f when the argument is absent.
            5 -> fragment.requireArguments().getParcelable<LanmeTix>("MEAL_MODE_KEY") 
                ?: LanmeTix.Breakfast(0f)
            6 -> { 
                // Types 6, 7, 8 and else share this pattern: each observer is created once from
                // its adapter and then reused. If the adapter is null, the observer stays null and
                // nothing is shown.
                if (fragment.favoriteObserver == null) {
                    fragment.favoriteObserver = fragment.favoriteAdapter?.create()
                }
                fragment.favoriteObserver?.show()
                Unit
            }
            7 -> {
                if (fragment.searchObserver == null) {
                    fragment.searchObserver = fragment.searchAdapter?.create()
                }
                fragment.searchObserver?.show()
                Unit
            }
            8 -> {
                if (fragment.recentObserver == null) {
                    fragment.recentObserver = fragment.recentAdapter?.create()
                }
                fragment.recentObserver?.show()
                Unit
            }
            else -> {
                if (fragment.mealObserver == null) {
                    fragment.mealObserver = fragment.mealAdapter?.create()
                }
                fragment.mealObserver?.show()
                Unit
            }
        }
    }
}
