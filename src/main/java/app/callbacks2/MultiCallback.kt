/*
 * Acts as a window insets listener: the view's top padding is set from the insets and the same
 * insets object is returned, whatever kind holds.
 */
package app.callbacks2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper

// One shared callback class; kind selects which behaviour an instance has.
class MultiCallback(
    val kind: Int,
) : InsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (kind) {
            2, 19 -> {
                // Left, right and bottom padding are reset to 0 on each call.
                view.setPadding(0, windowInsets.getInsets(7).top, 0, 0)
                return windowInsets
            }
            else -> {
                view.setPadding(0, windowInsets.getInsets(7).top, 0, 0)
                return windowInsets
            }
        }
    }
}
