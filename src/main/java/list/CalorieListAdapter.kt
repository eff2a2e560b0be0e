package list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextHolderBaseBinding
import com.melraria.foodtracker.trackmealpro.R
import useractivity.ActivityItem
import views.inflate

/**
 * The activity levels of onboarding style 1 (Onboard5Fragment), one row each, the picked one
 * marked; a tap hands the row's item to [onItemClick]. The rows are the goal rows' layout.
 */
class CalorieListAdapter : ListAdapter<ActivityItem, CalorieListAdapter.ActivityViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ActivityItem>() {
            override fun areItemsTheSame(oldItem: ActivityItem, newItem: ActivityItem) =
                oldItem.userActivity.id == newItem.userActivity.id

            override fun areContentsTheSame(oldItem: ActivityItem, newItem: ActivityItem) = oldItem == newItem
        }
    }

    var onItemClick: ((ActivityItem) -> Unit)? = null

    class ActivityViewHolder(val binding: ImageTextHolderBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder =
        ActivityViewHolder(parent.inflate(R.layout.item_user_calories_mode))

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.labelText.text = item.userActivity.getTitle(binding.root.context)
        item.userActivity.icon?.let { binding.iconImage.setImageResource(it) } ?: binding.iconImage.setImageDrawable(null)
        // Both branches set a background, so a recycled row never keeps another row's mark.
        binding.root.setBackgroundResource(
            if (item.isSelect) R.drawable.bg_gray_10dp else R.drawable.bg_gray_border_10dp
        )
        // Reads onItemClick when clicked, so setting it after binding still takes effect.
        binding.root.setOnClickListener { onItemClick?.invoke(item) }
        binding.executePendingBindings()
    }
}
