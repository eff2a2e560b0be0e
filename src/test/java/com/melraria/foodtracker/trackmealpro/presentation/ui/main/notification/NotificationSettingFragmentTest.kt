package com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification

import android.Manifest
import android.os.Looper
import android.view.View
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.dialog.RequestNotificationDialog
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.VisibleUi
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.HiltFragmentHost
import testsupport.TestHawk
import java.time.Duration

/**
 * The notification settings screen: with permission, the water reminder switch stores its flag at
 * each tap; without it, the master switch stays off and the permission dialog is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingFragmentTest {

    private fun open(): NotificationSettingFragment {
        val activity = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
        TestHawk.reset(activity)
        val screen = NotificationSettingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        return screen
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun waterSwitchStoresItsFlagEachTime() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = open()

        VisibleUi.tap(screen.requireActivity(), "Water reminder on or off")
        assertFalse(Hawk.get<Boolean>("KEY_WATER_NOTIFICATION_STATUS"))

        VisibleUi.tap(screen.requireActivity(), "Water reminder on or off")
        assertTrue(Hawk.get<Boolean>("KEY_WATER_NOTIFICATION_STATUS"))
    }

    @Test
    fun masterSwitchStaysOffWithoutPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = open()
        assertEquals(View.VISIBLE, screen.binding.titleDisableNotification.visibility)

        VisibleUi.tap(screen.requireActivity(), "Notifications on or off")

        assertFalse(Hawk.contains("KEY_NOTIFICATION_STATUS"))
        assertEquals(View.VISIBLE, screen.binding.titleDisableNotification.visibility)
        assertTrue(screen.childFragmentManager.fragments.single() is RequestNotificationDialog)
        // The rationale's button asks for the permission.
        assertTrue(VisibleUi.texts(screen.requireActivity()).toString(), "Allow notifications" in VisibleUi.texts(screen.requireActivity()))
    }
}
