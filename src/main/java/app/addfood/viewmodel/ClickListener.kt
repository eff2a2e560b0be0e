package app.addfood.viewmodel

import app.calories.select.UserBelvoToAdapter
import app.calories.select.UserBelvoToSelect
import app.ui.binding.ItemFormLayout as AddFoodAllBinding
import app.ui.binding.IndicatorBaseBinding as AddFoodMealBinding
import app.ui.binding.TextImageFormBaseBinding
import app.ui.extensions.hideKeyboard
import app.ext.releaseFocus
import app.ui.language.LanguageAdapter
import app.language.LanguageSelect
import app.popup.NameEditor
import water.WaterAdapter
import water.WaterChoose
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

import android.view.View
import android.widget.EditText

/**
 * Click listener shared by several screens; [what] selects the action
 * performed with [data1] and [data2].
 */
class ClickListener(
    @JvmField val what: Int,
    @JvmField val data1: Any?,
    @JvmField val data2: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any value outside 0..13 goes to the language branch at the end.
        when (what) {
            0 -> (data1 as SearchFragment<*>).releaseFocus(
                data2 as EditText,
            )

            1 -> {
                val binding = data1 as AddFoodAllBinding
                binding.inputField.setText("")
                binding.inputField.clearFocus()
                (data2 as AddFoodAllFragment).hideKeyboard(binding.inputField)
            }

            6 -> (data1 as UserBelvoToAdapter).onItemClick?.invoke(data2 as UserBelvoToSelect)

            // The entered text is delivered before the editor is dismissed.
            8 -> {
                (data1 as NameEditor).listener?.invoke((data2 as TextImageFormBaseBinding).editText.text.toString())
                (data1 as NameEditor).dismiss()
            }


            11 -> (data1 as View.OnClickListener).onClick(data2 as View?)

            13 -> {
                // Only acts while the last item in the list holds no water entry
                val item: Water? = ((data1 as WaterAdapter).currentList.lastOrNull() as WaterChoose?)?.water
                // An empty list also leaves item null, so the listener is called.
                if (item == null) {
                    (data1 as WaterAdapter).itemListener?.invoke((data2 as WaterChoose).water)
                }
            }

            else -> (data1 as LanguageAdapter).listener?.invoke((data2 as LanguageSelect).language)
        }
    }
}
