/*
 * Reruns block whenever the activity reaches STARTED, cancels it when stopped, and returns only
 * once the activity is destroyed.
 */
package app.ui.helpers

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity

suspend fun BaseFlowActivity<*>.collectWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    return this@collectWhenStarted.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        block,
    )
}
