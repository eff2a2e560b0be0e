package scope

import androidx.fragment.app.Fragment
import app.util.LifecycleScopeUtil
import kotlinx.coroutines.Job

/**
 * Runs [block] (a screen's coroutine body, a suspend lambda taking the scope) each time the
 * fragment's view is started, as [LifecycleScopeUtil.launchOnLifecycle].
 */
fun Fragment.launchOnLifecycle(block: Function2<*, *, *>): Job =
    LifecycleScopeUtil.launchOnLifecycle(this, block)
