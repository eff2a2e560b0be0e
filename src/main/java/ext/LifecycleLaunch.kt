package ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Starts a screen's observers for as long as its view lives.
 */
object LifecycleLaunch {

    /**
     * Runs [block] (a coroutine body taking the scope: a suspend lambda, or a compiled one such
     * as the shells' observe bodies) in the scope of [fragment]'s view; it ends with the view.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchOnView(fragment: Fragment, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = block as suspend CoroutineScope.() -> Unit)
}
