package app.util

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Starts coroutines in a screen's lifecycle scope.
 */
object LifecycleScopeUtil {

    /**
     * Runs [block] once in the activity's lifecycle scope.
     */
    @JvmStatic
    fun launchForActivity(activity: ComponentActivity, block: suspend CoroutineScope.() -> Unit): Job =
        activity.lifecycleScope.launch(block = block)

    /**
     * Runs [block] each time the activity is started, cancelling it when it stops.
     */
    @JvmStatic
    fun launchRepeating(activity: ComponentActivity, block: suspend CoroutineScope.() -> Unit): Job =
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }

    /**
     * Runs [block] each time the fragment's view is started, cancelling it when it stops or the
     * view is destroyed.
     */
    @JvmStatic
    fun launchOnStarted(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }

    /**
     * Runs [block] once in the scope of the fragment's view, cancelled when the view is destroyed.
     */
    @JvmStatic
    fun launchInLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = block)

    /**
     * Collects [flow] into [collector] in [scope], until the scope ends.
     */
    @JvmStatic
    fun <T> collectFlow(scope: CoroutineScope, flow: Flow<T>, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }

    /**
     * Runs [block], a screen's coroutine body over the scope written as a Java suspend lambda
     * (`SuspendLambda` of arity 2), each time the fragment's view is started, as [launchOnStarted].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchOnLifecycle(fragment: Fragment, block: Function2<*, *, *>): Job =
        launchOnStarted(fragment, block as suspend CoroutineScope.() -> Unit)

    /**
     * Collects [flow] into [collector] in [scope]; a value still being handled is dropped when a
     * newer one comes.
     */
    @JvmStatic
    fun <T> collectLatestFlow(scope: CoroutineScope, flow: Flow<T>, collector: FlowCollector<T>): Job =
        scope.launch { flow.collectLatest { collector.emit(it) } }

    /**
     * Collects [flow] into [collector] in [scope], until the scope ends; as [collectFlow], for the
     * Java screen bodies that attach one collector per view.
     */
    @JvmStatic
    fun <T> collectIn(scope: CoroutineScope, flow: Flow<T>, collector: FlowCollector<in T>): Job =
        scope.launch { flow.collect(collector) }
}
