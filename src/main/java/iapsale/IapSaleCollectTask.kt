package iapsale

import androidx.fragment.app.activityViewModels
import app.discount.HomeViewModelHolder
import app.discount.ProfileViewModel
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.dialog.IapSaleDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * What the sale dialog shows while started: the time left of the discount (hours, minutes,
 * seconds; the dialog closes when it reaches zero) and the yearly sale price of the IAP model.
 */
class IapSaleCollectTask(
    private val dialog: IapSaleDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val countdownViewModel: ProfileViewModel by dialog.activityViewModels()
        val iapState: HomeViewModelHolder by dialog.activityViewModels()
        scope.launch {
            countdownViewModel.countdown.collect { state ->
                val (hours, minutes, seconds) = state.countdownValues
                // Negative values mean no countdown runs.
                if (hours < 0 || minutes < 0 || seconds < 0) return@collect
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    dialog.dismiss()
                } else {
                    dialog.binding.apply {
                        tvHour.text = "%02d".format(hours)
                        tvMinute.text = "%02d".format(minutes)
                        tvSecond.text = "%02d".format(seconds)
                    }
                }
            }
        }
        scope.launch {
            iapState.iapModel.filterNotNull().collect { model ->
                dialog.binding.priceText.text = model.priceSubscriptionYearlySale
            }
        }
    }
}
