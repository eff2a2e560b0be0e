package app.addfood.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * The text watcher of a search field (SearchFragment.setupSearchListeners): after each change the
 * clear button shows only while the field holds text, and [actionUpdate] is told whether it does.
 */
class CaloriesDailyConverters(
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
