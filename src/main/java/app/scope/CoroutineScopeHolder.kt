package app.scope

import coroutines.ContextProvider
import coroutines.JobHandle
import coroutines.JobKey
import kotlin.coroutines.CoroutineContext

/**
 * Closing cancels whatever job the held context carries; contexts without a job are left alone.
 */
class CoroutineScopeHolder(
    @JvmField val scope: CoroutineContext,
) : AutoCloseable, ContextProvider {

    override val coroutineContext: CoroutineContext
        get() = scope

    // Cancels the job of the held context, if it has one.
    override fun close() {
        (scope[JobKey.instance] as JobHandle?)?.cancel(null)
    }
}
