package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.shawnlin.numberpicker.NumberPicker
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.NumberPickerHolderBaseBinding
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.tracker.mealpage.AppUtils
import androidx.databinding.DataBindingUtil
import app.picker.ValueChangeListener as NumberPickerValueListener
import java.util.Calendar

object AgePickerPopup {

    /**
     * Holds only the most recently shown window; each call replaces this reference without
     * dismissing the previous one.
     */
    var popupWindow: PopupWindow? = null // Track the popup window

    init {
        popupWindow?.isShowing
    }

    fun showAgePicker(
        view: ViewGroup,
        value: Int,
        listener: (Int) -> Any?
    ) {

        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Number picker holder layout
        val binding = DataBindingUtil.inflate<NumberPickerHolderBaseBinding>(inflater, R.layout.choose_year_popup, null, false)

        val np: NumberPicker = binding.numberPicker

        np.setFormatter("%s")

        val now = AppUtils.startOfToday()
        np.minValue = now[Calendar.YEAR] - 100 // 100 years back from the current year
        np.maxValue = now[Calendar.YEAR] - 18  // 18 years back from the current year
        // The picker range is in calendar years, so value is a birth year, not an age.
        np.value = value

        // Regular and selected typefaces
        np.typeface = FontLoader.getFont(view.context, R.font.gt_walsheim_regular)
        np.setSelectedTypeface(FontLoader.getFont(view.context, R.font.gt_walsheim_bold))
        // Listener for value changes
        np.setOnValueChangedListener(NumberPickerValueListener(listener))
        // Create the PopupWindow with custom width and height
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true // Allow dismissing the popup when touching outside
        }

        val shownWindow = popupWindow
        shownWindow?.setOnDismissListener { if (popupWindow === shownWindow) popupWindow = null }
        // Show the popup below the view
        popupWindow?.showAsDropDown(view)
    }
}
