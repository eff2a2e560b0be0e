package iap

import app.iap.listeners.WmyStateCollector
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWMYFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the week/month/year paywall follows while started, each through [WmyStateCollector]: the
 * purchase answer (kind 0), the paywall config (1) and the plan prices (2).
 */
class IapPacketWMYObserveBlock(
    private val fragment: IapPacketWMYFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iapState = fragment.iapViewModel()
        scope.launch { iapState.iapResponse.collect(WmyStateCollector(fragment, 0)) }
        scope.launch { iapState.configHolder.configFlow.collect(WmyStateCollector(fragment, 1)) }
        scope.launch { iapState.iapModel.collect(WmyStateCollector(fragment, 2)) }
    }
}
