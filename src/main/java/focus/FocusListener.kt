package focus

import android.view.View
import androidx.fragment.app.Fragment
import app.util.ViewUtils

/**
 * Focus listener of a screen's input field; [kind] names the screen (2 the food detail's
 * quantity). When the field loses focus the keyboard is hidden.
 */
class FocusListener(val fragment: Fragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            ViewUtils.hideKeyboard(fragment, view)
        }
    }
}
