package recycler

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.profile.Selectable
import com.google.android.material.card.MaterialCardView
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo

/**
 * The goals of onboarding style 2's goal page, one card each with its title and description; a
 * tap hands the goal to [listener].
 */
class Adapter : ListAdapter<Selectable<UserBelvoTo>, Adapter.Holder>(Diff) {

    var listener: (UserBelvoTo) -> Unit = {}

    class Holder(val card: MaterialCardView, val text: TextView) : RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        val card = MaterialCardView(parent.context).apply {
            isCheckable = true
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(text)
        }
        return Holder(card, text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goal = getItem(position)
        val context = holder.card.context
        holder.text.text = listOfNotNull(goal.item.getTitle(context), goal.item.getDescription(context)).joinToString("\n")
        holder.card.isChecked = goal.isSelected
        holder.card.setOnClickListener { listener(goal.item) }
    }

    private object Diff : DiffUtil.ItemCallback<Selectable<UserBelvoTo>>() {
        override fun areItemsTheSame(oldItem: Selectable<UserBelvoTo>, newItem: Selectable<UserBelvoTo>) = oldItem.item == newItem.item
        override fun areContentsTheSame(oldItem: Selectable<UserBelvoTo>, newItem: Selectable<UserBelvoTo>) = oldItem == newItem
    }
}
