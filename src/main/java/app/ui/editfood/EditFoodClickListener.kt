/*
 * Click listener whose kind picks the reaction: 0 fires the activity's back dispatcher, 1
 * navigates to mUserFoodsFragment with an empty bundle, and any other value dispatches
 * MealFoodRepositories to the fragment's view model.
 */
package app.ui.editfood

import android.view.View
import androidx.core.os.bundleOf
import app.ui.helpers.navigateTo
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment

/** Handles back, navigation and action button taps. */
class EditFoodClickListener(
    private val fragment: EditFoodFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> navigateTo(fragment, R.id.mUserFoodsFragment, bundleOf())
            else -> fragment.viewModel.dispatch(MealFoodRepositories)
        }
    }
}
