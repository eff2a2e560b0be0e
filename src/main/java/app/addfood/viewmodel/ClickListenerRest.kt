// Holds the cases of the R8 merge ClickListener (app/addfood/viewmodel/ClickListener.kt) that stay out
// of the build, under their own [what]: 3 and 4 serve the rows of AddFoodDetailFragment's dropdown popup
// in another form (the built PopupAdapter clicks its rows itself), 10 clears AddFoodRecipeFragment's search and 12 changes the unit on
// Onboard2Style2Fragment through an event (app.profile.ChangeUnit) and a lambda (ItemAction) that
// stay out or are nowhere; 5 and 7 serve list adapters (ActivityAdapter, TextItemAdapter) that are
// nowhere.
package app.addfood.viewmodel

import Dc.L0_2
import K0.b_2
import app.actions.ItemAction
import app.activitylist.ActivityAdapter
import app.activitylist.ActivityItem
import app.callback.Callback
import app.databinding.AddFoodDetailBinding
import app.databinding.AddFoodRecipeBinding
import app.databinding.Onboard2Style2Binding
import app.ui.binding.RecyclerBaseBinding2
import app.dimen.dpToPx
import app.popup.PopupHolder
import app.popup.adapter.PopupAdapter
import app.textitem.TextItemAdapter
import app.profile.ChangeUnit
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View

/**
 * The moved cases of [ClickListener.onClick]; [what], [data1] and [data2] as there.
 */
class ClickListenerRest(
    @JvmField val what: Int,
    @JvmField val data1: Any?,
    @JvmField val data2: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (what) {
            3 -> ((data1 as PopupAdapter).onItemClick as Callback?)?.invoke(data2 as Pair<*, *>)

            4 -> ((data1 as PopupAdapter).onItemClick as Callback?)?.invoke(data2 as Pair<*, *>)

            // Clicks on these list items pass the value on to the adapter's callback; nothing
            // happens when no callback is set.
            5 -> (data1 as ActivityAdapter).onItemClick?.invoke((data2 as ActivityItem).value)

            7 -> (data1 as TextItemAdapter).onItemClick?.invoke(data2 as String)

            10 -> {
                val binding = data1 as AddFoodRecipeBinding
                binding.edtSearch.setText("")
                binding.edtSearch.clearFocus()
                (data2 as AddFoodRecipeFragment).hideKeyboard(
                    binding.edtSearch,
                )
            }

            12 -> {
                val viewModel = (data1 as Onboard2Style2Fragment).getViewModel()
                val binding = data2 as Onboard2Style2Binding
                viewModel.onEvent(ChangeUnit(ItemAction(binding, 19)))
            }

        }
    }
}
