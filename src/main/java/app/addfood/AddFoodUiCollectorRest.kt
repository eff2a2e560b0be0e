// The cases of the merged collector AddFoodUiCollector (package app.addfood) that stay out of the build:
// 1 and 2 (the panel's over/under-budget text and icon: strings and drawables under names that do
// not say what they show, R.string.dinner, diary_meal_*, and no flow the built view model holds in
// that form) and 6 (the panel's transition switched by pageIndex, which nothing built moves: no
// one sends SetStateRecyclerView). (Cases 3, 4 and 7, the add-food tutorial's steps, are built.)
// They go back into the when of AddFoodUiCollector.emit when those come in (see the README).
package app.addfood

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.AddFoodFragmentBinding
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cases of [AddFoodUiCollector] that stay out of the build (see the head of this file).
 */
class AddFoodUiCollectorRest(
    val fragment: AddFoodFragment,
    val type: Int
) : FlowCollector<Any?> {
    private val binding: AddFoodFragmentBinding
        get() = fragment.binding as AddFoodFragmentBinding

    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                val caloriesPerGram = value as Int? ?: return
                val addFood = binding.addFood
                // Zero and negative values share this branch; only 1 and above take the other.
                if (caloriesPerGram <= 0) {
                    (addFood.caloriesText as TextView).text = fragment.getString(R.string.dinner)
                    val colorInt: Int = Color.parseColor("#3A8131")
                    (addFood.caloriesText as TextView).setTextColor(colorInt)
                } else {
                    (addFood.caloriesText as TextView).text = fragment.getString(R.string.over_limit)
                    val colorInt: Int = Color.parseColor("#C73232")
                    (addFood.caloriesText as TextView).setTextColor(colorInt)
                }
            }
            2 -> {
                // This is a non-null cast, so a null value throws here, unlike in branches 0 and
                // 1.
                val isLiquid = value as Boolean
                val remainingCode = if (isLiquid) R.drawable.diary_meal_breakfast
                else R.drawable.diary_meal_add
                (binding.addFood.checkIcon as ImageView).setImageResource(remainingCode)
            }
            6 -> {
                // Any Number is accepted and truncated, e.g. 1.9f becomes 1. Only 0 and 1 act;
                // other values change nothing.
                val n = (value as Number).toInt()
                when (n) {
                    0 -> binding.motionLayout.v(R.id.transition).o = false
                    1 -> binding.motionLayout.v(R.id.transition).o = true
                    else -> Unit
                }
            }
        }
    }
}
