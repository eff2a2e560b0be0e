/*
 * Handles clicks on the starting-height screen, with the constructor's action code choosing the
 * effect: 0 goes back, 1 and 2 switch the picker to centimetres or feet, and any other code
 * confirms the height.
 */
package app.height

import android.view.View
import androidx.core.os.bundleOf
import app.analytics.logEvent
import app.ui.helpers.getBinding
import app.onboard.ActionFunction
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment

class HeightClickListener(val fragment: StartingHeightFragment, val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> fragment.getBinding().tallPicker.setUnit(TallPicker.UnitNumber.CM)
            2 -> fragment.getBinding().tallPicker.setUnit(TallPicker.UnitNumber.FT)
            else -> {
                // Confirm path: logs the goal update, sends ConfirmHeight so the view model saves
                // the shown height, and only then shows the interstitial before running
                // ActionFunction with code 3.
                bundleOf("goal_update_type" to "height").logEvent("goal_update")
                fragment.viewModel.onEvent(ConfirmHeight)
                (fragment.requireActivity() as MainActivity).showInterstitialThen(
                    ActionFunction(
                        fragment, 3
                    )::invoke
                )
            }
        }
    }

}
