package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Closing cancels whatever job the held context carries; contexts without a job are left alone.
 */
class CoroutineScopeHolder(
    @JvmField val scope: CoroutineContext,
) : AutoCloseable, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope

    // Cancels the job of the held context, if it has one.
    override fun close() {
        (scope[Job] as Job?)?.cancel(null)
    }
}
