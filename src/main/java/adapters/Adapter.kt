package adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.Selectable

/**
 * The list of onboarding style 2's activity-level and diet-type pages: one text row per item,
 * the picked one selected; a tap hands the item and its position to [clickListener].
 */
class Adapter : RecyclerView.Adapter<Adapter.Holder>() {

    private var items: List<Any> = emptyList()
    private var titles: List<String> = emptyList()

    var clickListener: (Any, Int) -> Unit = { _, _ -> }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Shows [items], each under the title of the same index in [titles]. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<Any>, titles: List<String>) {
        this.items = items
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = titles[position]
        holder.text.isSelected = (item as? Selectable<*>)?.isSelected == true
        holder.text.setOnClickListener { clickListener(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
