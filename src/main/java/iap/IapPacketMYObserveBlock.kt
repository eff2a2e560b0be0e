package iap

import app.iap.listeners.IapPacketMYStateCollector
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMYFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the month/year paywall follows while started, each through [IapPacketMYStateCollector]:
 * the chosen plan (mode 0), the purchase answer (1), the paywall config (2) and the plan prices
 * (3).
 */
class IapPacketMYObserveBlock(
    private val fragment: IapPacketMYFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iapState = fragment.iapViewModel()
        scope.launch { fragment.stateFlow.collect(IapPacketMYStateCollector(fragment, 0)) }
        scope.launch { iapState.iapResponse.collect(IapPacketMYStateCollector(fragment, 1)) }
        scope.launch { iapState.configHolder.configFlow.collect(IapPacketMYStateCollector(fragment, 2)) }
        scope.launch { iapState.iapModel.collect(IapPacketMYStateCollector(fragment, 3)) }
    }
}
