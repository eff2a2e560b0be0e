package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * The food groups of a tab of the add-food list (its "all" and "mix" group lists): each row shows the
 * group's icon and name, the open group selected; a tap hands the group and its row's index to
 * [onItemClickListener].
 */
class FoodAdapter(val context: Context) : RecyclerView.Adapter<FoodAdapter.ViewHolder>() {

    private var items: List<GroupFoodSelected> = emptyList()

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
        row.gravity = Gravity.CENTER_VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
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
        holder.row.setOnClickListener { onItemClickListener?.invoke(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
