package flow

import kotlinx.coroutines.flow.SharingStarted

/**
 * Sharing policies the view models pass to stateIn.
 */
object SharingStrategies {

    /**
     * Shares while someone collects, stopping [stopTimeoutMillis] after the last one leaves; the
     * cached value is kept. [defaults] is the compiled default-argument mask and is not read.
     */
    fun whileSubscribed(defaults: Int, stopTimeoutMillis: Long): SharingStarted =
        SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
