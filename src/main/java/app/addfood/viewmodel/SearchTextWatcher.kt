package app.addfood.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * Text changes of a search field: the clear button shows only while there is text, and
 * [actionUpdate] hears whether the field holds any.
 */
class SearchTextWatcher(
    private val clearButton: TextView?,
    private val actionUpdate: (Boolean) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val hasText = !s.isNullOrEmpty()
        clearButton?.visibility = if (hasText) View.VISIBLE else View.GONE
        actionUpdate(hasText)
    }
}
