/*
 * Extends BindingFragment with an EditText helper that wires the root tap, the editor action and
 * text changes for a search field. onStart asks the app-open manager to enable its splash ad
 * before the base start.
 */
package app.addfood.viewmodel

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ext.releaseFocus
import com.core.adslib.sdk.iap.app.base.BaseOpenApplication

abstract class SearchFragment<T : androidx.databinding.ViewDataBinding>(@LayoutRes layoutId: Int, trackScreen: Boolean) : BindingFragment<T>(layoutId, trackScreen) {

    /**
     * actionDone goes to SearchActionListener with code 0; clearButton and actionUpdate go to
     * SearchTextWatcher.
     */
    fun EditText.setupSearchListeners(
        rootView: View,
        actionDone: () -> Unit,
        clearButton: TextView?,
        actionUpdate: (Boolean) -> Unit
    ) {
        // A tap on rootView releases focus from this field (ClickListener case 0).
        rootView.setOnClickListener(
            View.OnClickListener { this@SearchFragment.releaseFocus(this) }
        )

        setOnEditorActionListener(
            SearchActionListener(actionDone, 0)
        )

        addTextChangedListener(
            SearchTextWatcher(clearButton, actionUpdate)
        )
    }

    override fun onStart() {
        // When appOpenManager is null, only super.onStart runs.
        BaseOpenApplication.appOpenManager?.enableShowSplashAdOpen()
        super.onStart()
    }
}
