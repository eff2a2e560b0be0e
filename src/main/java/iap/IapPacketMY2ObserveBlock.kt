package iap

import app.iap.listeners.IapPacketMY2StateCollector
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMY2Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the second month/year paywall follows while started, each through
 * [IapPacketMY2StateCollector]: the chosen plan (mode 0), the purchase answer (1), the paywall
 * config (2) and the plan prices (3).
 */
class IapPacketMY2ObserveBlock(
    private val fragment: IapPacketMY2Fragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iapState = fragment.iapViewModel()
        scope.launch { fragment.stateFlow.collect(IapPacketMY2StateCollector(fragment, 0)) }
        scope.launch { iapState.iapResponse.collect(IapPacketMY2StateCollector(fragment, 1)) }
        scope.launch { iapState.configHolder.configFlow.collect(IapPacketMY2StateCollector(fragment, 2)) }
        scope.launch { iapState.iapModel.collect(IapPacketMY2StateCollector(fragment, 3)) }
    }
}
