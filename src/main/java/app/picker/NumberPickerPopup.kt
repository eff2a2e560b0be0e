/*
 * Shows a number picker in a full-width drop-down popup below an anchor view. The picker is
 * limited to the range icongValue..hezongValue and starts at selectedValue. Value changes go to a
 * ValueChangeListener that wraps onMonthSelected, and WeekMonthFormatter formats the labels. The
 * most recently shown popup stays in popupWindow until that same popup is dismissed.
 */
package app.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat as FontLoader
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.NumberPickerBaseBinding
import app.ui.helpers.DpConverter

object NumberPickerPopup {

    var popupWindow: PopupWindow? = null

    init {
        // Reads the current popup's showing state once when the object is loaded.
        popupWindow?.isShowing
    }

    fun show(
        anchorView: View,
        hezongValue: Int,
        icongValue: Int,
        selectedValue: Int,
        onMonthSelected: ((value: Int) -> Unit)?
    ) {
        val context = anchorView.context
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popupBinding = NumberPickerBaseBinding.inflate(inflater)
        val numberPicker = popupBinding.numberPicker

        // The lower bound comes from icongValue and the upper bound from hezongValue.
        // selectedValue is assigned only after both bounds are set.
        numberPicker.minValue = icongValue
        numberPicker.maxValue = hezongValue
        numberPicker.value = selectedValue

        numberPicker.typeface =
            FontLoader.getFont(context, R.font.metropolis_bold)
        numberPicker.setSelectedTypeface(
            FontLoader.getFont(context, R.font.metropolis_black))

        numberPicker.setOnValueChangedListener(ValueChangeListener(onMonthSelected))

        numberPicker.formatter = WeekMonthFormatter(context)

        val marginTopDp = 8
        // This pixel value is the vertical offset passed to showAsDropDown below, which puts a gap
        // between the anchor and the popup.
        val marginTopPx = DpConverter.dpToPx(context, marginTopDp)

        val popupView: View = popupBinding.root

        // The popup's width matches its parent and its height wraps its content. The last argument
        // makes the popup focusable while it is open.
        popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.elevation = 24f
        popupWindow?.isOutsideTouchable = true
        val shownWindow = popupWindow
        // The field is cleared only if it still refers to this window. If an older popup is
        // dismissed after a newer one was shown, the reference to the newer popup is kept.
        shownWindow?.setOnDismissListener { if (popupWindow === shownWindow) popupWindow = null }
        popupWindow?.showAsDropDown(anchorView, 0, marginTopPx)

    }


}
