/*
 * Performs the navigation that a report click defers: type 0 goes to one destination and any other
 * type to another, each with an empty bundle.
 */
package app.report

import app.ui.helpers.navigateTo
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.report.ReportFragment

/**
 * Navigates from the report screen to the destination selected by [actionType].
 */
class ReportFragmentAction(
    private val fragment: ReportFragment,
    private val actionType: Int,
) : () -> Unit {

    override fun invoke() {
        // Only 0 is matched explicitly, so the value 1 and any other non-zero value take the else
        // branch.
        when (actionType) {
            0 -> {
                navigateTo(fragment, 2131362077, bundleOf())
            }
            else -> {
                navigateTo(fragment, 2131363368, bundleOf())
            }
        }
    }
}
