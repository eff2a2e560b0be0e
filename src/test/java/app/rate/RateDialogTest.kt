package app.rate

import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.melraria.foodtracker.trackmealpro.R
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestHawk

/** The exit-and-rate dialog: a tapped star is handed on as the rating and the rating is stored. */
@RunWith(RobolectricTestRunner::class)
class RateDialogTest {

    @Test
    fun fifthStarRatesFiveAndStoresTheRating() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TestHawk.reset(activity)
        var rating = 0
        var dismissed = false
        val dialog = RateDialog().apply {
            onRateListener = { rating = it }
            onDismissListener = { dismissed = true }
        }
        dialog.showDialog(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<ImageView>(R.id.iconSeven).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5, rating)
        assertTrue(Hawk.get("KEY_IS_RATED", false))
        assertTrue(dismissed)
    }
}
