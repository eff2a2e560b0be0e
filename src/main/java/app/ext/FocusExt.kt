package app.ext

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Takes the focus off [editText] and hides the soft keyboard that was open for it.
 */
fun Fragment.releaseFocus(editText: EditText) {
    editText.clearFocus()
    val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
}
