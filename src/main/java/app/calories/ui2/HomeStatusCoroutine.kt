package app.calories.ui2

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import meal.checkAnyFoodAdded
import app.tutorial.AddFoodEvents
import app.tutorial.SearchFoodState
import app.tutorial.SelectMealQuicklyState
import app.tutorial.SetTutorialAddFood

/**
 * Moves the floating button's tutorial forward only from SelectMealQuicklyState. Any other state
 * returns without dispatching anything.
 */
internal suspend fun HomeFragment.refreshFabState() {
    val fabSource = mealViewModel.fabSource
    val currentFabState = fabSource.fabState.value
    val nextFabState = when (currentFabState) {
        is SelectMealQuicklyState -> {
            // When closing is disabled, the food check is skipped and the search step always
            // follows.
            if (currentFabState.isDisableClose) {
                SetTutorialAddFood(SearchFoodState(false))
            } else {
                val hasAnyAmountFood = trackerViewModel.value.hasAnyAmountFood
                // The food check runs on the IO dispatcher, and the result is used back on the
                // caller's context.
                if (withContext(Dispatchers.IO) { hasAnyAmountFood.checkAnyFoodAdded() }) {
                    SetTutorialAddFood(AddFoodEvents)
                } else {
                    SetTutorialAddFood(SearchFoodState(false))
                }
            }
        }

        else -> return
    }

    mealViewModel.dispatch(nextFabState)
}
