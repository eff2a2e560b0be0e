/*
 * Routes a click by its action code. Code 0 goes back through the activity's back dispatcher, and
 * code 1 asks MainActivity to close the scan loading. Any other value logs a try_again_error click
 * and navigates again. Each click reads the fragment's activity when it happens, so the fragment
 * must still be attached.
 */
package app.onboard

import android.view.View
import androidx.core.os.bundleOf
import app.analytics.logEvent
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading.ScanLoadingFragment

/**
 * Click listener shared by the buttons of the scan loading screen; [action] selects the button.
 */
class ScanLoadingClickListener(
    val fragment: ScanLoadingFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            // The host activity must be a MainActivity, or this cast throws.
            1 -> MainActivity.closeScanLoading(fragment.requireActivity() as MainActivity)
            else -> {
                logEvent(bundleOf("scan_ai_from" to "try_again_error"), "scan_ai_click")
                // Navigation options: enter/exit/pop animations and the pop-up target.
                val navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_right)
                    .setExitAnim(R.anim.slide_out_left)
                    .setPopEnterAnim(R.anim.slide_in_left)
                    .setPopExitAnim(R.anim.slide_out_right)
                    .setPopUpTo(2131363035, true, false)
                    .build()
                // The pop-up target is popped inclusively with saveState false, so it leaves the
                // back stack without saved state before the new destination opens.
                fragment.findNavController().navigate(2131363034, null, navOptions)
            }
        }
    }
}
