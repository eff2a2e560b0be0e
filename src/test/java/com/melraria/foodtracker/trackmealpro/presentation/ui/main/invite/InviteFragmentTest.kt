package com.melraria.foodtracker.trackmealpro.presentation.ui.main.invite

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HiltTestApp
import testsupport.HiltFragmentHost

/** The invite screen's button starts a share of the store link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class InviteFragmentTest {

    @Test
    fun inviteButtonStartsAShare() {
        val activity = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
        val screen = InviteFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        screen.binding.invite.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }
}
