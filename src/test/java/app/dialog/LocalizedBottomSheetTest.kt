package app.dialog

import android.os.Looper
import app.ui.binding.DialogGenderInfoBinding
import com.orhanobut.hawk.HawkTestInit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.HiltFragmentHost

/** Style 1's first page: the note on why the gender is asked. */
@RunWith(RobolectricTestRunner::class)
class LocalizedBottomSheetTest {
    @Test
    fun genderNoteOpensAsASheetAndDoneClosesIt() {
        HawkTestInit.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
        val sheet = LocalizedBottomSheet()

        sheet.show(activity.supportFragmentManager, sheet.tag)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isVisible)

        (sheet.justBinding as DialogGenderInfoBinding).done.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
