package iap

import app.iap.listeners.IapUiCollector
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWY2Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the second week/year paywall follows while started, each through [IapUiCollector]:
 * the chosen plan (mode 0), the purchase answer (1), the paywall config (2) and the plan prices
 * (3).
 */
class IapPacketWY2ObserveBlock(
    private val fragment: IapPacketWY2Fragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iapState = fragment.iapViewModel()
        scope.launch { fragment.selectedPlan.collect(IapUiCollector(fragment, 0)) }
        scope.launch { iapState.iapResponse.collect(IapUiCollector(fragment, 1)) }
        scope.launch { iapState.configHolder.configFlow.collect(IapUiCollector(fragment, 2)) }
        scope.launch { iapState.iapModel.collect(IapUiCollector(fragment, 3)) }
    }
}
