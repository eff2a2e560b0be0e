package app.ui.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melraria.foodtracker.trackmealpro.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.HiltFragmentHost

/**
 * The splash, the welcome screen and onboarding style 1's pages inflate, under the layout ids their
 * fragments hold, into the bindings the screens read.
 */
@RunWith(RobolectricTestRunner::class)
class StartLayoutsTest {
    @Test
    fun splashWelcomeAndStyle1PagesInflateIntoTheirBindings() {
        val inflater = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get().layoutInflater
        fun <T : ViewDataBinding> inflate(layoutId: Int): T = DataBindingUtil.inflate(inflater, layoutId, null, false)

        assertNotNull(inflate<LinearProgressBinding>(R.layout.fragment_splash).progressBar)
        // HiltFragment 8 (welcome) and GeneratedFragment 2, 3, 4 (pages 1 to 3).
        assertNotNull(inflate<FragmentWelcomeBinding>(2131558561).wLottie)
        assertNotNull(inflate<LinearGroupBindingBase>(2131558529).rowThree)
        assertNotNull(inflate<TallPickerBinding2>(2131558536).tallPicker)
        assertNotNull(inflate<WeightPickerBaseBinding>(2131558538).weightPicker)
    }
}
