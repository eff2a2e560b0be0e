package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.helpers.TopInsetsListener

/**
 * The window-insets listener of the main screens; [kind] names the screen (2 home, 3 main goal,
 * 4 meal page, 23 create food). Each pads its root below the status bar, as TopInsetsListener does.
 */
class WindowInsetsHandler(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        TopInsetsListener.onApplyWindowInsets(view, insets)
}
