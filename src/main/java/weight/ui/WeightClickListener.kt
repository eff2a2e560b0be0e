package weight.ui

import android.view.View
import androidx.core.os.bundleOf
import app.onboard.ActionFunction
import app.ui.binding.StartingWeightBinding
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment

/**
 * Shared click listener for StartingWeightFragment buttons.
 *
 * @param fragment The fragment to operate on.
 * @param action Integer code representing the click action:
 *   0 = back, 1 = Unit.KG, 2 = Unit.LBS, any other value = log the goal update and continue through MainActivity.
 */
class WeightClickListener(
    val fragment: StartingWeightFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The cast fails on a null binding, so this only works while the fragment's view exists.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val binding = fragment._binding as StartingWeightBinding
                binding.weightPicker.setUnit(WeightPicker.UnitNumber.KG)
            }
            2 -> {
                val binding = fragment._binding as StartingWeightBinding
                binding.weightPicker.setUnit(WeightPicker.UnitNumber.LBS)
            }
            else -> {
                // Any action other than 0, 1 or 2 counts as confirming the weight.
                ViewDragCallback.logEvent(bundleOf("goal_update_type" to "weight"), "goal_update")
                val viewModel = fragment.viewModel
                // AppComponent changes no view-model state; the flows keep their current values.
                viewModel.handleEvent(AppComponent)
                val activity = fragment.requireActivity() as MainActivity
                // The interstitial is shown first; ActionFunction(fragment, 4) runs after it.
                activity.showInterstitialThen(ActionFunction(fragment, 4)::invoke)
            }
        }
    }
}
