package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The serving units of the create-food overview's unit drop-down: one text row per unit; a tap
 * hands the unit to [onItemClick].
 */
class UnitAdapter(val context: Context) : RecyclerView.Adapter<UnitAdapter.ViewHolder>() {

    private var items: List<Any> = emptyList()

    var onItemClick: ((Any?) -> Any?)? = null

    /**
     * Replaces the shown units.
     */
    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.toString()
        holder.text.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size
}
