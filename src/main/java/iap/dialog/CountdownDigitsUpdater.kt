/*
 * Collects countdown states and mirrors them into the sale dialog. Negative parts are ignored, an
 * all-zero countdown dismisses the dialog, and otherwise hours, minutes and seconds are written as
 * two-digit text.
 */
package iap.dialog

import app.discount.TimeCountdownState
import kotlinx.coroutines.flow.FlowCollector

class CountdownDigitsUpdater(val dialog: SaleOffDialog) : FlowCollector<TimeCountdownState> {
    override suspend fun emit(value: TimeCountdownState) {
        // Indices 0, 1 and 2 are read as hours, minutes and seconds, so countdownValues must hold
        // at least three entries.
        val hours = value.countdownValues[0]
        val minutes = value.countdownValues[1]
        val seconds = value.countdownValues[2]
        // Negative values mean there is no countdown to show
        if(hours < 0 || minutes < 0 || seconds < 0) return
        // Reaching 0:00:00 closes the dialog instead of showing zeros.
        if(hours == 0 && minutes == 0 && seconds == 0){
            dialog.dismiss()
        }
        else {
            dialog.binding.apply {
                // Zero-pads to two digits, for example 5 becomes "05"; 123 stays "123".
                tvHour.text = "%02d".format(hours)
                tvMinute.text = "%02d".format(minutes)
                tvSecond.text = "%02d".format(seconds)
            }

        }
    }
}
