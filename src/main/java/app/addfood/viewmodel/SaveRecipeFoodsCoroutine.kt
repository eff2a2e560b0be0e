package app.addfood.viewmodel

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The editor action of a search field (SearchFragment.setupSearchListeners; [id] 0): the done key
 * runs [actionDone] and is consumed, any other action is left to the field.
 */
class SaveRecipeFoodsCoroutine(
    private val actionDone: () -> Unit,
    private val id: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            actionDone()
            return true
        }
        return false
    }
}
