package app.addfood.viewmodel

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics.logEvent
import app.ui.binding.DualImageBinding
import app.viewdrag.ViewDragCallback
import com.google.firebase.FirebaseApp
import com.melraria.foodtracker.trackmealpro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The base of the screens: a screen attaches to an activity with the app theme, its hooks run in
 * order with the binding in place, and with the internal logger off (as App sets it) it resumes
 * with its screen_view going to Firebase Analytics and logs its own events through
 * ViewDragCallback.logEvent.
 */
@RunWith(RobolectricTestRunner::class)
class BindingFragmentTest {

    class WaterCupScreen : BindingFragment<DualImageBinding>(R.layout.layout_water_choose, true) {
        val calls = mutableListOf<String>()
        val opened = Bundle()

        override fun onBindListeners() { calls += "listeners" }
        override fun onLoadData() { calls += "load" }
        override fun onRestoreState(savedInstanceState: Bundle?) { calls += "restore" }
        override fun onInitData() { calls += "data" }
        override fun onInitViews() {
            calls += "views"
            opened.putInt("cup", binding.secondImage.id)
            opened.logEvent("water_cup_open")
        }
        override fun onSetupObservers() { calls += "observers" }
    }

    @After
    fun restoreLogger() {
        ViewDragCallback.useInternalLogger = true
    }

    @Test
    fun screenRunsItsHooksAndLogsWithTheInternalLoggerOff() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        ViewDragCallback.useInternalLogger = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val screen = WaterCupScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // the postponed enter transition starts on the first pre-draw, then the screen resumes
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("listeners", "load", "restore", "data", "views", "observers"), screen.calls)
        assertTrue(screen.isResumed)
        // the event bundle carries the screen's value and both time keys from one timestamp
        assertEquals(R.id.waterCup, screen.opened.getInt("cup"))
        val time = screen.opened.getLong("time_log_value")
        val shown = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(screen.opened.getString("time_log")!!)!!
        assertEquals(time / 1000, shown.time / 1000)
    }
}
