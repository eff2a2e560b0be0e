package coroutines

import androidx.fragment.app.Fragment
import app.util.LifecycleScopeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * Runs [block], a suspend lambda on a CoroutineScope (as the compiled observers are), each time the
 * fragment's view is started, cancelling it when the view stops.
 */
@Suppress("UNCHECKED_CAST")
fun repeatOnViewLifecycle(fragment: Fragment, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
    LifecycleScopeUtil.launchOnStarted(fragment, block as suspend CoroutineScope.() -> Unit)
