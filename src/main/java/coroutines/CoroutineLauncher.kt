package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchJob

/**
 * Starts view-model work in a scope, as the compiled calls to kotlinx's launch name it.
 */
object CoroutineLauncher {

    /**
     * Launches [block] in [scope]; a null [context] or [start] takes launch's default. [defaults]
     * is the compiled default-argument mask and is not read.
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launchJob(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
