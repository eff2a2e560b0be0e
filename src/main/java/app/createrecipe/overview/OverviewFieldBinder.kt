/*
 * Receives values from a flow and writes each one into a single view of the fragment's
 * FoodEntryBinding, chosen by the mode fixed at construction. Numeric values are turned into
 * Float, formatted through UnitConverter and inserted into a string resource before being set on a
 * label. Two modes copy strings into input fields, and one switches a label's colors on a Boolean.
 * Every branch reads fragment.binding again on each emission, so the binding must be available
 * whenever the flow emits.
 */
package app.createrecipe.overview

import android.graphics.Color
import app.notification2.UnitConverter
import app.ui.binding.FoodEntryBinding
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
import kotlinx.coroutines.flow.FlowCollector

// mode selects which binding field this collector updates
class OverviewFieldBinder(private val fragment: CreateRecipeOverviewFragment, private val mode: Int) :
    FlowCollector<Any?> {

    /**
     * Every branch casts value to the type it expects, so a null or a value of the wrong type
     * throws instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Any Number is accepted; an Int or Double is first narrowed to Float before
                // formatting.
                val protein = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).proteinLabel.setText(fragment.getString(R.string.address_format, protein))
            }

            // Unlike mode 11, this branch always rewrites the field, even when the text is already
            // the same.
            12 -> (fragment.binding as FoodEntryBinding).quantityInput.apply {
                setText(value as String)
                // Placing the cursor after the last character lets typing continue at the end
                // rather than at the start after setText.
                setSelection(value.toString().length)
            }

            13 -> {
                val price = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).priceLabel.setText(fragment.getString(R.string.currency_sign_format, price))
            }

            5 -> {
                // The parseAndFormat branches hand over the Float's text form, so an Int 3 becomes
                // 3.0f and then the string "3.0".
                val hint = UnitConverter.parseAndFormat((value as Number).toFloat().toString())
                (fragment.binding as FoodEntryBinding).hintLabel.setText(fragment.getString(R.string.address_format, hint))
            }

            6 -> {
                val name = UnitConverter.parseAndFormat((value as Number).toFloat().toString())
                (fragment.binding as FoodEntryBinding).nameLabel.setText(fragment.getString(R.string.address_format, name))
            }

            11 -> {
                val gramsStr = value as String
                // Setting identical text would still move the cursor and fire the field's text
                // listeners, so the update is skipped when the field already shows this value.
                if ((fragment.binding as FoodEntryBinding).gramsInput.text.toString() != gramsStr) {
                    (fragment.binding as FoodEntryBinding).gramsInput.setText(gramsStr)
                    (fragment.binding as FoodEntryBinding).gramsInput.setSelection(gramsStr.length)
                }
            }

            3 -> {
                val meal = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).mealLabel.setText(fragment.getString(R.string.calg_format, meal))
            }

            15 -> {
                val notes = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).notesLabel.setText(fragment.getString(R.string.calories_grams_format, notes))
            }

            14 -> {
                val calories = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).caloriesLabel.setText(fragment.getString(R.string.calories_grams_format, calories))
            }

            7 -> {
                val serving = UnitConverter.parseAndFormat((value as Number).toFloat().toString())
                (fragment.binding as FoodEntryBinding).servingLabel.setText(fragment.getString(R.string.address_format, serving))
            }

            8 -> {
                val total = UnitConverter.parseAndFormat((value as Number).toFloat().toString())
                (fragment.binding as FoodEntryBinding).totalLabel.setText(fragment.getString(R.string.address_format, total))
            }

            9 -> {
                val extra = UnitConverter.parseAndFormat((value as Number).toFloat().toString())
                (fragment.binding as FoodEntryBinding).extraLabel.setText(fragment.getString(R.string.address_format, extra))
            }

            2 -> {
                val carbs = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).carbsLabel.setText(fragment.getString(R.string.calories_grams_format, carbs))
            }

            1 -> {
                val energy = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).energyLabel.setText(fragment.getString(R.string.address_format, energy))
            }

            10 -> {
                // True and false each set a matching pair of text color and background, so both
                // branches must change together to keep the label consistent.
                if (value as Boolean) {
                    val accentColor = Color.parseColor("#FEFEFE")
                    (fragment.binding as FoodEntryBinding).fatLabel.setTextColor(accentColor)
                    (fragment.binding as FoodEntryBinding).fatLabel.setBackgroundResource(R.drawable.bg_synced_boawfccarrd)
                } else {
                    val inactiveColor = Color.parseColor("#838383")
                    (fragment.binding as FoodEntryBinding).fatLabel.setTextColor(inactiveColor)
                    (fragment.binding as FoodEntryBinding).fatLabel.setBackgroundResource(R.drawable.not_bg_synced_boawfccarrd)
                }
            }

            4 -> {
                val status = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).statusLabel.setText(fragment.getString(R.string.address_format, status))
            }

            else -> {
                // Any mode without its own branch, including unexpected numbers, falls through to
                // here and updates unitLabel.
                val calories = UnitConverter.formatFloat((value as Number).toFloat())
                (fragment.binding as FoodEntryBinding).unitLabel.setText(fragment.getString(R.string.calories_grams_format, calories))
            }
        }
    }
}
