package app.guide

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.melraria.foodtracker.trackmealpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The add-food tutorial offer: its layout binds, and each button runs its own action and closes
 * the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialDialogTest {

    private fun show(): Pair<FragmentActivity, TutorialDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = TutorialDialog()
        dialog.showDialog(activity.supportFragmentManager)
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun eachButtonRunsItsActionAndCloses() {
        val clicks = mutableListOf<String>()
        val (_, dialog) = show()
        dialog.onPositiveClick = { clicks += "positive" }
        dialog.onNegativeClick = { clicks += "negative" }
        dialog.binding.titleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("positive"), clicks)
        assertFalse(dialog.isAdded)

        val (_, second) = show()
        second.onNegativeClick = { clicks += "negative" }
        second.binding.subtitleView.performClick()
        assertEquals(listOf("positive", "negative"), clicks)
    }
}
