package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * Adds a back-press callback that lives as long as [owner]; each back press hands the callback to
 * [onBackPressed] (a screen's event handler, whose result is not used).
 */
fun OnBackPressedDispatcher.addBackCallback(
    owner: LifecycleOwner,
    onBackPressed: (OnBackPressedCallback) -> Any?,
): OnBackPressedCallback = addCallback(owner) { onBackPressed(this) }
