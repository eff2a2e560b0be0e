package app.selection.ui

import android.view.View

/**
 * Click listener of the item rows of [SelectedFoodAdapter]; [kind] says which of the adapter's
 * callbacks the click reaches with [item].
 */
class RowClickListener(
    private val adapter: SelectedFoodAdapter,
    private val item: SelectedFood,
    private val kind: Int
) : View.OnClickListener {

    /** The selection flag of a meal row: adds the item. */
    constructor(item: SelectedFood, adapter: SelectedFoodAdapter) : this(adapter, item, 5)

    /**
     * Kinds 0 (compact row) and 1 (product row image) are item clicks, 2 the amount button, 3 and
     * 6 the delete buttons, 4 a tap on a nutrient row's name, 5 the selection flag.
     */
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> adapter.onItemClickListener?.invoke(item)
            2 -> adapter.onAmountChangeListener?.invoke(item)
            3, 6 -> adapter.onDeleteClickListener?.invoke(item)
            4 -> adapter.onNameClickListener?.invoke(item)
            else -> adapter.onAddClickListener?.invoke(item)
        }
    }
}
