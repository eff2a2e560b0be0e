/*
 * Works out on each layout pass of the activity's view tree whether the soft keyboard is open, and
 * emits that boolean into the main view model's loading flow.
 */
package app.main

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.viewModelScope
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import kotlinx.coroutines.launch

class KeyboardVisibilityListener(val activity: MainActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // runCatching swallows any exception thrown while measuring. A failure inside the launched
        // emit is not caught here.
        kotlin.runCatching {
            val rect = Rect()
            activity.binding.blurBottomMain.getWindowVisibleDisplayFrame(rect)
            val screenHeight = activity.resources.displayMetrics.heightPixels
            // Example: heightPixels 2000 and frame bottom 1200 give 800, which counts as open. A
            // bottom of 1950 gives 50, which counts as closed.
            val keypadHeight = screenHeight - rect.bottom
            // More than 100px hidden below the visible frame counts as an open keyboard
            val value = keypadHeight > 100
            val viewModel = activity.mainViewModel
            val event = KeyboardVisibilityEvent(value)
            // The emit runs in a coroutine on the view model's scope, so the layout callback never
            // waits for collectors.
            viewModel.viewModelScope.launch {
                viewModel.loading.emit(event.isVisible)
            }
        }
    }
}
