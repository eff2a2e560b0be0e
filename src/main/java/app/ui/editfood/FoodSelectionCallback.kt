/*
 * Function object used as a SelectedFood callback: kind 0 dispatches PlusFoodAction to the
 * fragment's view model, and any other kind dispatches MinusFoodAction, each wrapping the given
 * food.
 */
package app.ui.editfood

import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment

/** Routes a selected food to the plus or minus action. */
class FoodSelectionCallback(
    private val fragment: EditFoodFragment,
    private val kind: Int,
) : (SelectedFood) -> Unit {
    override fun invoke(it: SelectedFood) {
        when (this.kind) {
            0 -> fragment.viewModel.dispatch(PlusFoodAction(it))
            else -> fragment.viewModel.dispatch(MinusFoodAction(it))
        }
    }
}
