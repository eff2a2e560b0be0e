package com.melraria.foodtracker.trackmealpro.presentation.notification

import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestHawk

/** Push messaging keeps the newest token. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun newTokenIsStored() {
        TestHawk.reset(RuntimeEnvironment.getApplication())
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).get()

        service.onNewToken("token-2")

        assertEquals("token-2", Hawk.get<String>("FCM_TOKEN"))
    }
}
