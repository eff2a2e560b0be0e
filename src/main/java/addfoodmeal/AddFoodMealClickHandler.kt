package addfoodmeal

import app.addfood2.AddFoodEvent
import app.addfood2.PlusFoodEvent
import app.selection.ui.SelectedFood
import app.ui.extensions.hideKeyboard
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigateWithSharedElements as navigateTo
import androidx.navigation.NavOptions.Builder as NavOptionsBuilder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment

/**
 * The food picker's row callbacks; [kind] 0 (a tap on a row) and 3 (the flag of a food not yet
 * in the meal) put the food in the meal, 1 (the amount of a picked food) takes one step more, 2
 * (a tap on a picked food) opens its detail screen, whose amount joins the meal on the way back.
 */
class AddFoodMealClickHandler(
    val fragment: AddFoodMealFragment,
    val kind: Int,
) : (SelectedFood) -> Unit {

    override fun invoke(food: SelectedFood) {
        when (kind) {
            1 -> fragment.viewModel.onEvent(PlusFoodEvent(food))
            2 -> {
                fragment.hideKeyboard(fragment.binding.edtSearch)
                // Navigation runs from the grandparent (CreateMealFragment), in the main graph;
                // the food goes through the static field, as navigate gets no arguments.
                fragment.parentFragment?.parentFragment?.let { nav ->
                    AddFoodDetailFragment.pendingArgs = food
                    val builder = NavOptionsBuilder()
                    applyNavAnimations(builder)
                    nav.navigateTo(R.id.addFoodDetailFragment, null, builder.build())
                }
            }
            else -> {
                fragment.hideKeyboard(fragment.binding.edtSearch)
                fragment.viewModel.onEvent(AddFoodEvent(food))
            }
        }
    }
}
