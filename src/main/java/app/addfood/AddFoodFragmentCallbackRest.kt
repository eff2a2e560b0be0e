// The case of the merged callbacks AddFoodFragmentCallback (package app.addfood) that stays out of the
// build: type 2 opens the confirm sheet ConfirmAddFoodDialog (through AddFoodFragment.openAddFoodDone),
// which is written for the other add-food view model, AddFoodFragmentVM, and does not compile yet (see
// the README). It goes back into the when of AddFoodFragmentCallback.invoke when the sheet comes in.
package app.addfood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment

/**
 * The case of [AddFoodFragmentCallback] that stays out of the build (see the head of this file).
 */
class AddFoodFragmentCallbackRest(
    private val fragment: AddFoodFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            2 -> { fragment.openAddFoodDone(); Unit }
            else -> Unit
        }
    }
}
