/*
 * Shows a list of UserBelvoToSelect items in a RecyclerView. Each row gets a title, an optional
 * icon and a background that marks whether it is selected. A click on a row goes through its
 * holder's adapter reference to onItemClick. Diffing between submitted lists is left to
 * ItemDiffCallback, which is built with 6 and cast to this item type.
 */
package app.calories.select

import androidx.recyclerview.widget.ListAdapter as ListAdapterBase
import app.meal.ui.ItemDiffCallback
import app.ui.binding.ImageTextHolderBaseBinding
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melraria.foodtracker.trackmealpro.R
import views.inflate

class UserBelvoToAdapter(
    val context: Context
) : ListAdapterBase<UserBelvoToSelect, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = ItemDiffCallback(6) as androidx.recyclerview.widget.DiffUtil.ItemCallback<UserBelvoToSelect>
    }

    /**
     * This is read on each click rather than at bind time, so it can be set or replaced later.
     * While it is null, clicks do nothing.
     */
    var onItemClick: ((UserBelvoToSelect) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = parent.inflate<ImageTextHolderBaseBinding>(R.layout.item_user_calories_mode)
        return UserBelvoToViewHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // Safe only because onCreateViewHolder creates nothing but UserBelvoToViewHolder.
        holder as UserBelvoToViewHolder
        val item = getItem(position)
        val binding = holder.binding

        binding.labelText.setText(item.userBelvoTo.getTitle(context))
        // When getIcon returns null, the image view is cleared.
        item.userBelvoTo.icon?.let {
            binding.iconImage.setImageResource(it)
        } ?: binding.iconImage.setImageDrawable(null)
        // Selected rows get the filled background and the others get the bordered one. Both are
        // set on every bind, so recycled rows never keep a stale state.
        binding.root.setBackgroundResource(
            if (item.isSelect) R.drawable.bg_gray_10dp
            else R.drawable.bg_gray_border_10dp
        )
        // The listener captures this item, so each rebind must replace it.
        binding.root.setOnClickListener {
            holder.adapter.onItemClick?.invoke(item)
        }
        // This applies pending binding changes now instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
