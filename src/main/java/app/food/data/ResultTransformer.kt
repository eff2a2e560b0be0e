package app.food.data

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.resume

/**
 * Ends a token fetch that failed: the waiting [continuation] resumes with no token (while it and
 * [caller] are still active), and the failure is handed back for reporting.
 */
class ResultTransformer(
    private val continuation: CancellableContinuation<String?>,
    private val caller: CoroutineScope
) {

    fun invoke(throwable: Throwable): Any? {
        if (continuation.isActive && caller.isActive) {
            continuation.resume(null)
        }
        return throwable
    }
}
