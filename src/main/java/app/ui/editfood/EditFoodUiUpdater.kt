/*
 * One collector type serves several view-model flows, and kind chooses both the target view and
 * the cast applied to each value. An instance must therefore collect a flow of the matching type:
 * kind 0 expects CombinedLoadStates, 1 and 3 a nullable Int, 2 a nullable Float, and any other
 * kind a Boolean. Null Int and Float values leave their views unchanged.
 */
package app.ui.editfood

import android.graphics.Color
import app.notification2.UnitConverter
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.delete
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.descriptionMeal
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.statusIcon
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.totalText
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.valueText
import androidx.paging.LoadState.NotLoading as M_2
import androidx.paging.CombinedLoadStates as s_2
import kotlinx.coroutines.flow.FlowCollector

/** Updates a single piece of UI based on view-model emissions. */
class EditFoodUiUpdater(
    private val fragment: EditFoodFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val state = value as s_2
                val size = fragment.adapter.itemCount
                // The delete button is hidden and disabled only when the refresh has finished
                // without error and the adapter holds no items. While loading, after an error, or
                // with any item present, it is shown and enabled.
                if (state.refresh is M_2 && size == 0) {
                    fragment.binding.delete.makeInvisible()
                    fragment.binding.delete.disableView()
                } else {
                    fragment.binding.delete.showView()
                    fragment.binding.delete.enableView()
                }
            }
            1 -> (value as Int?)?.let {
                // For 2000 the text becomes " / 2000".
                fragment.binding.totalText.text = " / $it"
            }
            2 -> (value as Float?)?.let {
                fragment.binding.valueText.text = UnitConverter.formatFloat(it)
            }
            3 -> (value as Int?)?.let {
                fragment.binding.descriptionMeal.apply {
                    // Zero or below counts as on target and shows in green; any positive value
                    // shows the excess text in red. Both branches make the view visible.
                    if (it <= 0) {
                        text = fragment.getString(R.string.text_on_target)
                        setTextColor(Color.parseColor("#3A8131"))
                        showView()
                    } else {
                        text = fragment.getString(R.string.text_excess_target)
                        setTextColor(Color.parseColor("#C73232"))
                        showView()
                    }
                }
            }
            else -> {
                // true shows ic_splash and false shows ic_splash_bad.
                val status = value as Boolean
                fragment.binding.statusIcon.setImageResource(
                    if (status) R.drawable.ic_splash else R.drawable.ic_splash_bad,
                )
            }
        }
    }
}
