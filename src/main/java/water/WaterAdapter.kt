/*
 * Shows WaterChoose items in a RecyclerView. An item without a Water acts as an add-water entry,
 * and an item with one shows the water view. onCreateViewHolder inflates layout_water_choose into
 * a WaterViewHolder that keeps this adapter. onBindViewHolder switches the visible view and
 * installs a click listener for each item.
 */
package water

import android.content.Context
import android.view.ViewGroup
import app.addfood.viewmodel.ClickListener
import app.calories.ui2.HomeCallback
import app.calories.ui2.HomeFragmentAction
import app.meal.ui.ClickActionListener
import app.meal.ui.ItemDiffCallback
import androidx.recyclerview.widget.ListAdapter as ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.AbstractDualImageBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.inflater.InflaterHelper
import com.melraria.foodtracker.trackmealpro.R

class WaterAdapter(
    val context: Context,
) : ListAdapterBase<WaterChoose, WaterViewHolder>(DIFF_CALLBACK) {

    var itemListener: HomeCallback? = null
    var addWaterListener: HomeFragmentAction? = null

    override fun onBindViewHolder(holder: WaterViewHolder, position: Int) {
        val item = getItem(position)
        val type = item.water
        val binding = holder.binding
        val adapter = holder.adapter
        // A null water selects the add entry, whose ClickActionListener with code 16 receives only
        // the adapter, not the item.
        if(type == null){
            binding.water.hideView()
            binding.addWater.showView()
            // Both branches set visibility and the listener on every bind, because a recycled
            // holder still carries its previous item's state.
            binding.root.setOnClickListener(ClickActionListener(adapter, 16))
        }
        else{
            binding.water.showView()
            binding.addWater.hideView()
            // Filled entries get ClickListener with code 13 and also receive the item itself.
            binding.root.setOnClickListener(ClickListener(13, adapter, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterViewHolder {
        return WaterViewHolder(
            this,
            InflaterHelper.inflate(parent,R.layout.layout_water_choose) as AbstractDualImageBinding
        )
    }


    companion object {
        /**
         * List diffing uses ItemDiffCallback built with argument 8, cast to this item type.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<WaterChoose> =
            ItemDiffCallback(8) as DiffUtil.ItemCallback<WaterChoose>
    }

}
