package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Keyboard helpers of the screens.
 */
object ViewUtils {

    /**
     * Hides the soft keyboard that [view] of [fragment] may have open, e.g. before a picker shows.
     */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment, view: View) {
        val inputMethodManager =
            fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
