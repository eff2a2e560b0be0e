package com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification

import android.Manifest
import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.notification.ChangeNotificationStatus
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestHawk
import org.robolectric.Shadows.shadowOf

/** The master notification switch needs the permission. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingFragmentVMTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestHawk.reset(app)
    }

    @Test
    fun masterSwitchStaysOffWithoutPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Hawk.put("KEY_NOTIFICATION_STATUS", true)
        val viewModel = NotificationSettingFragmentVM(app)
        assertFalse(viewModel.statusNotification.value)

        var asked = false
        viewModel.onEvent(ChangeNotificationStatus { asked = true })
        assertTrue(asked)
        assertFalse(viewModel.statusNotification.value)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel.onEvent(ChangeNotificationStatus { })
        assertTrue(viewModel.statusNotification.value)
        viewModel.onEvent(ChangeNotificationStatus { })
        assertEquals(false, Hawk.get<Boolean>("KEY_NOTIFICATION_STATUS"))
    }
}
