package app.callback

import android.widget.PopupWindow
import app.food.amount.ChangeUnit
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment

/**
 * What a row of the food detail's unit popup does when picked; [kind] picks it: 2 sends the unit
 * (grams in one unit, name) to the screen's view model ([data1] the fragment), 3 hands the row to
 * the callback in [data1] and closes the popup in [data2].
 */
class Callback(val kind: Int, val data1: Any?, val data2: Any?) : (Pair<*, *>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Pair<*, *>) {
        when (kind) {
            2 -> (data1 as AddFoodDetailFragment).viewModel.onEvent(ChangeUnit(item))
            else -> {
                (data1 as (Pair<*, *>) -> Unit).invoke(item)
                (data2 as PopupWindow).dismiss()
            }
        }
    }
}
