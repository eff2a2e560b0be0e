package ui.addfood

import android.widget.EditText
import app.addfood.AddFoodViewModel
import app.addfood.GroupFoodAction
import app.tutorial.SetTutorialAddFood
import app.tutorial.TutorialViewModel
import app.ui.binding.ItemFormLayout

/**
 * The names under which the food list's handlers (this package) read members that the built view
 * models and the list's binding hold under other names.
 */

/** The search field of the food list. */
val ItemFormLayout.edtSearch: EditText
    get() = inputField

/** Sends [event] to the add-food view model. */
fun AddFoodViewModel.emit(event: GroupFoodAction) = onEvent(event)

/** Sends [event] to the add-food tutorial. */
fun TutorialViewModel.emit(event: SetTutorialAddFood) = sendEvent(event)
