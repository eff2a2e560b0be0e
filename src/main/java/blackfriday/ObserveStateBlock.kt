package blackfriday

import androidx.fragment.app.activityViewModels
import app.discount.HomeViewModelHolder
import base.BaseIapFragment.IapAction
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.black_friday.IapBlackFridayFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * What the Black Friday paywall shows while started: the prices of its five plans from the
 * activity's IAP model (empty until the store answers), and the screen closes on IapAction.Close.
 */
class ObserveStateBlock(
    private val fragment: IapBlackFridayFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iapState: HomeViewModelHolder by fragment.activityViewModels()
        scope.launch {
            iapState.iapModel.filterNotNull().collect { model ->
                fragment.binding.apply {
                    priceWeekly1.text = model.priceSubscriptionWeekly
                    priceWeekly2.text = model.priceSubscriptionWeeklySale
                    priceMonthly.text = model.priceSubscriptionMonthlySale
                    priceYearly1.text = model.priceSubscriptionYearly
                    priceYearly2.text = model.priceSubscriptionYearlySale
                }
            }
        }
        scope.launch {
            fragment.iapViewModel.actions.collect { action ->
                when (action) {
                    IapAction.Close -> fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
