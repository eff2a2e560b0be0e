/*
 * Renders a day, hour and minute countdown into the sale-off fragment's three text views. Once all
 * three reach zero, it sends the user to the home tab instead.
 */
package app.iap.saleoff

import app.ui.helpers.getBinding
import com.melraria.foodtracker.trackmealpro.R
import app.discount.TimeCountdownState
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment

/** Updates the countdown timer text and navigates home when expired. */
class CountdownTextUpdater(private val fragment: IapSaleOff2Fragment) {

    suspend operator fun invoke(countdown: TimeCountdownState) {
        val days = countdown.countdownValues[0]
        val hours = countdown.countdownValues[1]
        val minutes = countdown.countdownValues[2]

        // hasValidBoundary is true when any of the three values is negative, and in that case the
        // call neither updates nor navigates.
        val hasValidBoundary = days < 0 || hours < 0 || minutes < 0
        if (!hasValidBoundary) {
            val isZero = days == 0 && hours == 0 && minutes == 0
            if (isZero) {
                (fragment.requireActivity() as MainActivity).navigateToTab(R.id.homeFragment)
            } else {
                // Each value is zero-padded to two digits, so 5 days shows as 05.
                fragment.getBinding().titleText.text = String.format("%02d", days)
                fragment.getBinding().valueText.text = String.format("%02d", hours)
                fragment.getBinding().countText.text = String.format("%02d", minutes)
            }
        }
    }
}
