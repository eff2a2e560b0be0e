package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * Back-press handling for screens: androidx's OnBackPressedDispatcher.addCallback.
 */
object OnBackPressedHelper {
    /**
     * Registers [onBackPressed] on [dispatcher] for as long as [owner] is at least started.
     */
    fun addCallback(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner,
        onBackPressed: (OnBackPressedCallback) -> Any?
    ): OnBackPressedCallback = dispatcher.addCallback(owner) { onBackPressed(this) }
}
