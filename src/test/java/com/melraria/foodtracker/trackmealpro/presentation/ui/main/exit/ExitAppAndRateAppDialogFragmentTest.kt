package com.melraria.foodtracker.trackmealpro.presentation.ui.main.exit

import android.os.Looper
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.HiltFragmentHost
import testsupport.TestHawk
import java.time.Duration

/** The exit-and-rate dialog: rating needs a picked star, then stores the rated flag and hands the stars on. */
@RunWith(RobolectricTestRunner::class)
class ExitAppAndRateAppDialogFragmentTest {

    @Test
    fun ratingHandsOnThePickedStarsAndStoresTheRatedFlag() {
        val activity = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
        TestHawk.reset(activity)
        val rated = mutableListOf<Int>()
        val dialog = ExitAppAndRateAppDialogFragment()
        dialog.rateHandler = listeners.RateHandler { rated += it }
        dialog.exitHandler = listeners.ExitHandler { }
        dialog.show(activity.supportFragmentManager, "exit")
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        dialog.binding.rate.performClick()
        looper.idleFor(Duration.ofSeconds(2))
        assertFalse(Hawk.contains("KEY_IS_RATED"))

        dialog.binding.star2.performClick()
        looper.idleFor(Duration.ofSeconds(2))
        dialog.binding.rate.performClick()
        looper.idle()

        assertEquals(listOf(2), rated)
        assertTrue(Hawk.get<Boolean>("KEY_IS_RATED"))
    }
}
