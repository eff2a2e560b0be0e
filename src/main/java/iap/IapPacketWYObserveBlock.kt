package iap

import app.iap.listeners.IapStateCollector
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the week/year paywall follows while started, each through [IapStateCollector]:
 * the chosen plan (mode 0), the purchase answer (1), the paywall config (2) and the plan prices
 * (3).
 */
class IapPacketWYObserveBlock(
    private val fragment: IapPacketWYFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iapState = fragment.iapViewModel()
        scope.launch { fragment.subscriptionType.collect(IapStateCollector(fragment, 0)) }
        scope.launch { iapState.iapResponse.collect(IapStateCollector(fragment, 1)) }
        scope.launch { iapState.configHolder.configFlow.collect(IapStateCollector(fragment, 2)) }
        scope.launch { iapState.iapModel.collect(IapStateCollector(fragment, 3)) }
    }
}
