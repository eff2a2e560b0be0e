package com.melraria.foodtracker.trackmealpro.presentation.ui.main.setting

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.melraria.foodtracker.trackmealpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.VisibleUi
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HiltFragmentHost
import testsupport.HiltTestApp
import testsupport.TestHawk
import android.view.View

/**
 * The settings screen opens with its version and, for a free user, the premium card; its rows
 * lead to the notification settings and the language screen, and feedback opens a mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SettingFragmentTest {

    @Test
    fun settingsOpensAndItsRowsLeadOn() {
        val activity = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
        TestHawk.reset(activity)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val controller = host.navController
        @Suppress("DEPRECATION")
        controller.graph = controller.createGraph(R.id.nav_main, R.id.settingFragment) {
            fragment<SettingFragment>(R.id.settingFragment)
            fragment<Fragment>(R.id.notificationSettingFragment)
            fragment<Fragment>(R.id.languageFragment)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as SettingFragment

        assertEquals("Version 1.10.6", screen.binding.captionText.text.toString())
        assertEquals(View.VISIBLE, screen.binding.cardIndicator.root.visibility)
        // Each row by its word; the social links by their descriptions.
        assertTrue(VisibleUi.texts(activity).containsAll(listOf("Back", "Go Premium", "Notification settings", "Language", "Rate us",
            "Feedback", "Terms of use", "Privacy policy", "Share app", "Facebook", "TikTok", "Version 1.10.6")))

        VisibleUi.tap(activity, "Feedback")
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)

        VisibleUi.tap(activity, "Language")
        assertEquals(R.id.languageFragment, controller.currentDestination!!.id)

        controller.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        VisibleUi.tap(activity, "Notification settings")
        assertEquals(R.id.notificationSettingFragment, controller.currentDestination!!.id)
    }
}
