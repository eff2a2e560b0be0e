package app.core

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper

// Shared implementation of several callback interfaces; classId selects the behaviour.
// Only its window-insets part is built; the rest stands in MultiCallbackAdapterRest.kt.
class MultiCallbackAdapter(val classId: Int) : WindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (this.classId) {
            // Both branches pad only the top by the bar height, replacing any earlier padding and
            // zeroing left, right and bottom. The insets are returned unchanged.
            3, 4, 6, 7, 9, 11, 12, 13, 14, 15, 16, 19, 22 -> {
                // 7 selects status bars, navigation bars and caption bar together.
                val bars = insets.getInsets(7)
                v.setPadding(0, bars.top, 0, 0)
                return insets
            }
            else -> {
                val bars = insets.getInsets(7)
                v.setPadding(0, bars.top, 0, 0)
                return insets
            }
        }
    }
}
