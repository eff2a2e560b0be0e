package coroutine

import androidx.fragment.app.Fragment
import app.util.LifecycleScopeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] in the view lifecycle's scope each time the view is started, cancelling it when
 * the view stops.
 */
fun Fragment.launchOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
    LifecycleScopeUtil.launchOnStarted(this, block)
