package scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] (a screen's coroutine body, a suspend lambda taking the scope) in the scope of the
 * fragment's view, so it stops when the view is destroyed.
 */
@Suppress("UNCHECKED_CAST")
fun Fragment.launchOnView(block: Function2<*, *, *>): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block as suspend CoroutineScope.() -> Unit)
