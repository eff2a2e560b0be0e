package app.addfood.viewmodel

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Editor action of a search field: the keyboard's search or done key runs [actionDone].
 * [kind] is the field's role (0: search).
 */
class SearchActionListener(
    private val actionDone: () -> Unit,
    private val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            actionDone()
            return true
        }
        return false
    }
}
