/*
 * Decides the next quick-add tutorial step from the current tutorial state and whether any food is
 * stored, then sends that step to the tutorial view model.
 */
package app.calories.ui2

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.tutorial.AddFoodEvents
import app.tutorial.SearchFoodState
import app.tutorial.SelectMealQuicklyState
import app.tutorial.SetTutorialAddFood

internal suspend fun HomeFragment.refreshFabState() {
    val fabSource = tutorialViewModel
    val currentFabState = fabSource.tutorialState.value
    // Only SelectMealQuicklyState moves the tutorial on; in any other state the function returns
    // without sending an event.
    val nextFabState = when (currentFabState) {
        is SelectMealQuicklyState -> {
            if (currentFabState.isDisableClose) {
                SetTutorialAddFood(SearchFoodState(false))
            } else {
                val hasAnyAmountFood = homeViewModel.allRepository
                // The food check runs on the IO dispatcher, then resumes on the caller's context
                // before sending; with foods the add-food step follows, otherwise the search step.
                if (withContext(Dispatchers.IO) { hasAnyAmountFood.hasFoods() }) {
                    SetTutorialAddFood(AddFoodEvents)
                } else {
                    SetTutorialAddFood(SearchFoodState(false))
                }
            }
        }

        else -> return
    }

    tutorialViewModel.sendEvent(nextFabState)
}

/**
 * The home screen's status check, started on the fragment's lifecycle scope each time the screen
 * may move the quick-add tutorial on (refreshFabState).
 */
class HomeStatusCoroutine(
    private val fragment: HomeFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshFabState()
    }
}
