package app.dialog

import android.app.Activity
import android.widget.FrameLayout
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Style 1's first page: the birth-year picker under the year field. */
@RunWith(RobolectricTestRunner::class)
class AgePickerPopupTest {
    @Test
    fun yearPickerOffersBirthYearsOfAges18To100FromTheCurrentYear() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = FrameLayout(activity).also { activity.setContentView(it) }

        AgePickerPopup.showAgePicker(anchor, 1990) { }

        val picker = AgePickerPopup.popupWindow!!.contentView.findViewById<NumberPicker>(R.id.numberPicker)
        val year = AppUtils.startOfToday().get(Calendar.YEAR)
        assertEquals(year - 100, picker.minValue)
        assertEquals(year - 18, picker.maxValue)
        assertEquals(1990, picker.value)
    }
}
