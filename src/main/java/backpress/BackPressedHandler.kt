package backpress

import androidx.activity.OnBackPressedCallback

/**
 * A back-press callback that holds nothing but its [kind] (16: the second sale screen): it takes
 * the back press and does nothing with it, so the screen is left only through its own buttons.
 */
class BackPressedHandler(private val kind: Int) : (OnBackPressedCallback) -> Any? {
    override fun invoke(callback: OnBackPressedCallback): Any? = Unit
}
