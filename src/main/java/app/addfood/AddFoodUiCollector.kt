package app.addfood

import android.widget.TextView
import app.ui.binding.AddFoodFragmentBinding
import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import kotlinx.coroutines.flow.FlowCollector

/** Collects one of the add-food screen's flows into its views; [type] selects which one. */
class AddFoodUiCollector(
    val fragment: AddFoodFragment,
    val type: Int
) : FlowCollector<Any?> {

    /**
     * Read on every emit, so it always uses the fragment's current binding; the cast throws if
     * that binding is of another type.
     */
    private val binding: AddFoodFragmentBinding
        get() = fragment.binding as AddFoodFragmentBinding

    /**
     * Each value is cast to what its type expects, and a mismatch throws. Any type outside 0 to 7
     * ends in the last branch.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // A null weight returns early and leaves the text as it was.
                val grams = value as Float? ?: return
                (binding.addFood.weightText as TextView).text = UnitConverter.formatFloat(grams)
            }
            5 -> {
                val mode = value as LanmeTix
                val b = binding
                // Stored on the fragment first; the same label then goes to both title views.
                fragment.lanmeTix = mode
                // There is no else, so every LanmeTix case must be listed; a new subtype fails to
                // compile until it gets a label.
                val label = when (mode) {
                    is LanmeTix.Breakfast        -> fragment.getString(R.string.breakfast)
                    is LanmeTix.BreakfastSnack   -> fragment.getString(R.string.breakfast_snack)
                    is LanmeTix.Lunch            -> fragment.getString(R.string.lunch)
                    is LanmeTix.AfternoonSnack   -> fragment.getString(R.string.afternoon_snack)
                    is LanmeTix.Dinner           -> fragment.getString(R.string.dinner2)
                    is LanmeTix.EveningSnack     -> fragment.getString(R.string.evening_snack)
                }
                b.modeTitle.text = label
                (b.addFood.modeLabel as TextView).text = label
            }
            else -> {
                // Null returns early; otherwise the number is passed as text, e.g. 350 as "350",
                // into calories_count.
                val totalCalories = value as Int? ?: return
                (binding.addFood.summaryText as TextView).text =
                    fragment.getString(R.string.calories_count, totalCalories.toString())
            }
        }
    }
}
