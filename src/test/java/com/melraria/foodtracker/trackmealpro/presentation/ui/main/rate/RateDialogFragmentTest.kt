package com.melraria.foodtracker.trackmealpro.presentation.ui.main.rate

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melraria.foodtracker.trackmealpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.VisibleUi
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import testsupport.TestHawk

/**
 * The main screen's rate prompt: only five stars enable the rate button; fewer hide the content;
 * rating closes the prompt and goes on with what waited on it; once rated, it is not offered again.
 */
@RunWith(RobolectricTestRunner::class)
class RateDialogFragmentTest {

    @Test
    fun onlyFiveStarsEnableRate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RateDialogFragment()
        var wentOn = false
        dialog.onPrimaryAction = { wentOn = true }
        dialog.show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding
        // Until a star is picked the button asks for one.
        assertTrue(VisibleUi.texts(activity).containsAll(listOf("1 star", "5 stars", "Tap a star to rate")))

        VisibleUi.tap(activity, "3 stars")
        assertFalse(binding.rate.isEnabled)
        assertEquals(View.GONE, binding.content.visibility)

        VisibleUi.tap(activity, "5 stars")
        assertTrue(binding.rate.isEnabled)
        assertEquals(View.VISIBLE, binding.content.visibility)
        assertEquals(activity.getString(R.string.rate), binding.rate.text.toString())

        VisibleUi.tap(activity, "Rate")
        assertTrue(wentOn)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aRatedPromptIsNotOfferedAgain() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        TestHawk.reset(main)
        assertTrue(MainActivity.showRateDialog(main))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().single()

        dialog.binding.star5.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.rate.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(MainActivity.showRateDialog(main))
    }
}
