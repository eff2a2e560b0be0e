/*
 * Dialog on the two-text layout: the block given to exit reports ExitMealConfirmed to an optional
 * callback and then dismisses, while the block given to continueMeal only dismisses.
 */
package app.evlalix

import app.addfood.AddFoodFragmentCallback
import app.base.DialogLauncher
import app.ui.binding.TwoTextBaseBinding
import com.melraria.foodtracker.trackmealpro.R
import com.facebook.appevents.G

class EvlaLixDialog : DialogLauncher(R.layout.dialog_two_text) {
    var viewModel: AddFoodFragmentCallback? = null

    override fun setupClickListeners() {
        val binding = baseBinding as TwoTextBaseBinding
        binding.exit.G {
            // viewModel is nullable, so when no callback is set the dialog still dismisses and
            // reports nothing.
            viewModel?.onMealDialogEvents(MealDialogEvents.ExitMealConfirmed)
            dismiss()
        }
        binding.continueMeal.G {
            dismiss()
        }
    }
}
