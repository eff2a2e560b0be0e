package app.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * Food groups as rows of their icon and name, laid out by [orientation]: a drop-down's groups
 * (TopicPopup, vertical rows across the list) and the add-food list's group tabs (horizontal rows
 * side by side, the open group selected). A tap hands a drop-down's group to [onItemClick] and any
 * group with its row's index to [onItemClickListener].
 */
class FoodAdapter(
    val context: Context,
    val orientation: Orientation = Orientation.HORIZONTAL
) : RecyclerView.Adapter<FoodAdapter.ViewHolder>() {

    private var items: List<GroupFoodSelected> = emptyList()

    var onItemClick: ((GroupFoodSelected.Mix) -> Unit)? = null

    var onItemClickListener: ((GroupFoodSelected, Int) -> Unit)? = null

    /**
     * Replaces the shown groups.
     */
    fun setItems(list: List<GroupFoodSelected>) {
        items = list
        notifyDataSetChanged()
    }

    class ViewHolder(val row: LinearLayout, val icon: ImageView, val name: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LinearLayout(context)
        row.orientation = orientation.value
        row.gravity = Gravity.CENTER_VERTICAL
        val width = if (orientation == Orientation.VERTICAL) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        row.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val icon = ImageView(context)
        val name = TextView(context)
        row.addView(icon)
        row.addView(name)
        return ViewHolder(row, icon, name)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.name.text = item.rootGroup
        holder.row.isSelected = item.isSelected
        holder.row.setOnClickListener {
            (item as? GroupFoodSelected.Mix)?.let { onItemClick?.invoke(it) }
            onItemClickListener?.invoke(item, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size
}
