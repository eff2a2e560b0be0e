package app.addfood

import android.view.View
import app.tutorial.AddFoodEvents
import app.tutorial.SetTutorialAddFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment

/**
 * Dispatches one click by action code: 0 refreshes, 1 finishes with "done", 2 acts as back, 3
 * opens the meal mode popup, and any other value opens the scan flow (those two wait in
 * AddFoodClickListener2Rest.kt).
 */
class AddFoodClickListener2(
    private val fragment: AddFoodFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Only action 3 reads v, so the other actions accept a null view.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (fragment.dishViewModel.isTutorialShowing()) {
                    fragment.dishViewModel.onTutorialEvent(SetTutorialAddFood(AddFoodEvents))
                }
                fragment.addFoodViewModel.onEvent(RefreshEvent)
            }
            1 -> {
                // Unlike the other branches, this sends the tutorial event without checking
                // isTutorialShowing().
                fragment.dishViewModel.onTutorialEvent(SetTutorialAddFood(AddFoodEvents))
                fragment.onFoodAdded("done")
            }
            2 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

