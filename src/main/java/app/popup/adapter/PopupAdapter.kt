package app.popup.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.DpConverter

/**
 * The rows of a drop-down popup: each item is a (value, text) pair shown by its text; a tap hands
 * the pair to [onItemClick]. [kind] names the list (0 the food's units, 1 the quantities).
 */
class PopupAdapter(val context: Context, val kind: Int) : RecyclerView.Adapter<PopupAdapter.Row>() {

    private var items: List<Pair<*, *>> = emptyList()

    var onItemClick: ((Pair<*, *>) -> Unit)? = null

    fun setItems(list: List<Pair<*, *>>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val padding = DpConverter.dpToPx(context, 12)
        val text = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        return Row(text)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.text.text = item.second.toString()
        holder.text.setOnClickListener { onItemClick?.invoke(item) }
    }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)
}
