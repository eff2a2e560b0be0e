package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of onboarding style 2's activity-level and diet-type pages: one text row per item; a
 * tap hands the item and its position to [clickListener]. The pages give it no items.
 */
class Adapter : RecyclerView.Adapter<Adapter.Holder>() {

    private val items: List<Any> = emptyList()

    var clickListener: (Any, Int) -> Unit = { _, _ -> }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.toString()
        holder.text.setOnClickListener { clickListener(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
