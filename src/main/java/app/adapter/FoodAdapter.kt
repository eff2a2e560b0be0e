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
 * The food groups of a drop-down (TopicPopup): each row shows the group's icon and name, laid out
 * by [orientation]; a tap hands the group to [onItemClick].
 */
class FoodAdapter(
    val context: Context,
    val orientation: Orientation
) : RecyclerView.Adapter<FoodAdapter.ViewHolder>() {

    private var items: List<GroupFoodSelected.Mix> = emptyList()

    var onItemClick: ((GroupFoodSelected.Mix) -> Unit)? = null

    /**
     * Replaces the shown groups.
     */
    fun setItems(list: List<GroupFoodSelected.Mix>) {
        items = list
        notifyDataSetChanged()
    }

    class ViewHolder(val row: LinearLayout, val icon: ImageView, val name: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LinearLayout(context)
        row.orientation = orientation.value
        row.gravity = Gravity.CENTER_VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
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
        holder.row.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size
}
