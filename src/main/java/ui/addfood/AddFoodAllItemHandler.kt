package ui.addfood

import app.addfood.AddFood
import app.tutorial.AddFoodEvents
import app.tutorial.SetTutorialAddFood
import app.selection.ui.SelectedFood
import androidx.core.os.bundleOf
import app.viewdrag.ViewDragCallback
import app.util.ViewUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

/**
 * Id 0 adds the tapped food straight away. Any other id opens the screen chosen by item.type
 * (that case waits in AddFoodAllItemHandlerRest.kt).
 */
class AddFoodAllItemHandler(
    private val fragment: AddFoodAllFragment,
    private val commandId: Int
) : (SelectedFood) -> Unit {
    override fun invoke(item: SelectedFood) {
        when (commandId) {
            0 -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.emit(SetTutorialAddFood(AddFoodEvents))
                }
                ViewDragCallback.logEvent(bundleOf("click_food_action" to "add_food"), "click_food")
                ViewUtils.hideKeyboard(fragment, fragment.binding.edtSearch)
                fragment.addFoodViewModel.emit(AddFood(item))
            }
        }
    }
}
