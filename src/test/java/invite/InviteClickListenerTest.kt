package invite

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invite button offers the store link to any app that shares text. */
@RunWith(RobolectricTestRunner::class)
class InviteClickListenerTest {

    @Test
    fun inviteStartsAShareOfTheStoreLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = View(activity)
        button.setOnClickListener(InviteClickListener())

        button.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.melraria.foodtracker.trackmealpro"))
    }
}
