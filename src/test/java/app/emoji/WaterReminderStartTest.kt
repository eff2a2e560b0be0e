package app.emoji

import android.content.Intent
import android.os.Looper
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog.AddWaterDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 6 from a water reminder: MainActivity started with KEY_GO_TO_WATER_FROM_NOTIFICATION opens
 * the water dialog once its navigation is set; a plain start does not.
 */
@RunWith(RobolectricTestRunner::class)
class WaterReminderStartTest {

    private fun start(fromWaterReminder: Boolean): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("KEY_GO_TO_IAP_FIRST", false)
            .putExtra("KEY_GO_TO_WATER_FROM_NOTIFICATION", fromWaterReminder)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        return activity
    }

    @Test
    fun theWaterReminderOpensTheWaterDialog() {
        assertTrue(start(true).supportFragmentManager.fragments.any { it is AddWaterDialog })
        assertFalse(start(false).supportFragmentManager.fragments.any { it is AddWaterDialog })
    }
}
