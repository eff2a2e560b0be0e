package addfoodmeal

import android.view.View
import androidx.core.os.bundleOf
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigateWithSharedElements as navigateTo
import androidx.navigation.NavOptions.Builder as NavOptionsBuilder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment

/**
 * Clicks of the food picker: [type] 0 goes back to the create-meal overview, any other type opens
 * create food.
 */
class AddFoodMealClickListener(
    val fragment: AddFoodMealFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Through the dispatcher, so create meal's back callback steps its pages back.
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                // From the grandparent (CreateMealFragment), which sits in the main graph.
                fragment.parentFragment?.parentFragment?.let { nav ->
                    val builder = NavOptionsBuilder()
                    applyNavAnimations(builder)
                    nav.navigateTo(R.id.createFoodFragment, bundleOf(), builder.build())
                }
            }
        }
    }
}
