/*
 * Applies one flow's emissions to the overview binding, and the constructor's type decides how.
 * Type 0 expects Boolean values and switches the select button's text colour and background
 * drawable between active and inactive. Any other type expects String values and mirrors them into
 * the search input. Each emission re-reads fragment.binding, so the fragment's view must exist
 * while the flow is collected, and a value of the wrong type or null fails the cast.
 */
package app.jalvilia

import android.graphics.Color
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.SearchBindingBase as OverviewBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.searchInput
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.selectButton
import kotlinx.coroutines.flow.FlowCollector

class ColorAndTextCollector(
        val fragment: CreateJalviLiaFragment,
        val type: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val state = value as Boolean
                val b = fragment.binding as OverviewBinding
                if (state) {
                    val enabled = Color.parseColor("#FEFEFE")
                    b.selectButton.setTextColor(enabled)
                    b.selectButton.setBackgroundResource(R.drawable.bg_done_active)
                } else {
                    val disabled = Color.parseColor("#838383")
                    b.selectButton.setTextColor(disabled)
                    b.selectButton.setBackgroundResource(R.drawable.bg_done_inactive)
                }
            }
            else -> {
                val query = value as String
                val b = fragment.binding as OverviewBinding
                val text = query

                // The equality check avoids rewriting identical text, which would move the cursor
                // and notify text watchers again. For example, input "egg" with emitted "egg" is
                // left alone, while emitted "eggs" is set and the cursor is placed at index 4.
                if (b.searchInput.text.toString() != text) {
                    b.searchInput.setText(text)
                    b.searchInput.setSelection(text.length)
                }

            }
        }
    }

}
