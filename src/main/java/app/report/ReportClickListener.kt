/*
 * Dispatches a report-screen click by actionType. 0 starts the main activity's themed navigation,
 * and 1 navigates directly with an empty bundle. 2 and every other value log a report_view event,
 * then hand a ReportFragmentAction to the activity's interstitial step. The fragment must be
 * attached to a MainActivity; otherwise requireActivity or the casts throw.
 */
package app.report

import android.view.View
import app.ui.helpers.navigateTo
import androidx.core.os.bundleOf
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.report.ReportFragment

/**
 * Click handler of the report screen; [actionType] selects what a click does.
 */
class ReportClickListener(
    private val fragment: ReportFragment,
    private val actionType: Int,
) : View.OnClickListener {

    /**
     * The clicked view v is ignored, so what happens depends only on actionType, which is fixed at
     * construction.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                MainActivity.navigateWithTheme(fragment.requireActivity() as MainActivity)
            }
            1 -> {
                navigateTo(fragment, 2131363075, bundleOf())
            }
            2 -> {
                // Type 2 logs weight_process and passes action type 1, while the else branch logs
                // calories_overview and passes 0, so each logged report type stays paired with its
                // later navigation.
                ViewDragCallback.logEvent(bundleOf("report_type" to "weight_process"), "report_view")
                val action = ReportFragmentAction(fragment, 1)
                (fragment.requireActivity() as MainActivity).showInterstitialThen(ReportActionCallback(action, 0))
            }
            else -> {
                ViewDragCallback.logEvent(bundleOf("report_type" to "calories_overview"), "report_view")
                val action = ReportFragmentAction(fragment, 0)
                (fragment.requireActivity() as MainActivity).showInterstitialThen(ReportActionCallback(action, 0))
            }
        }
    }
}
