package ext

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import scope.launchOnView as launchOnFragmentView

/**
 * Starts a screen's observers for as long as its view lives, as the screens that name this object
 * call it; the work is `scope.launchOnView`'s.
 */
object LifecycleLaunch {

    /** Runs [block] (a coroutine body taking the scope) in the scope of [fragment]'s view. */
    fun launchOnView(fragment: Fragment, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        fragment.launchOnFragmentView(block)
}
