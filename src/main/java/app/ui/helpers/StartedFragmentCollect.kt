/*
 * Like the activity form, but tied to the fragment's view lifecycle, so call it only while a view
 * exists.
 */
package app.ui.helpers

import kotlinx.coroutines.CoroutineScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun Fragment.collectWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    return viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        block,
    )
}
