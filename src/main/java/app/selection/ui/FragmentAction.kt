package app.selection.ui

import android.view.View

/**
 * Click listener of the trailing add rows of [SelectedFoodAdapter] (kind 0 add food, 1 quick add
 * meal); both have no item and call the adapter's onRetryListener.
 */
class FragmentAction(private val adapter: SelectedFoodAdapter, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onRetryListener?.invoke()
    }
}
