package cards

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * One option card of an onboarding page: its title, and whether it is the one picked.
 */
data class Card(val title: String, val isSelected: Boolean)

/**
 * The option cards of an onboarding page; a tap on a card hands it to [callBack].
 */
class Adapter : ListAdapter<Card, Adapter.Holder>(Diff) {

    var callBack: (Card) -> Unit = {}

    class Holder(val card: MaterialCardView, val title: TextView) : RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val title = TextView(parent.context)
        val card = MaterialCardView(parent.context).apply {
            isCheckable = true
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
        }
        return Holder(card, title)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.card.isChecked = item.isSelected
        holder.card.setOnClickListener { callBack(item) }
    }

    private object Diff : DiffUtil.ItemCallback<Card>() {
        override fun areItemsTheSame(oldItem: Card, newItem: Card) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: Card, newItem: Card) = oldItem == newItem
    }
}
