package base

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.DualImageBinding
import com.google.android.material.card.MaterialCardView
import com.melraria.foodtracker.trackmealpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Data binding through the app's mapper and the base fragment that hosts a binding. */
@RunWith(RobolectricTestRunner::class)
class BindingFoundationTest {

    class WaterCupFragment : BaseFragment<DualImageBinding>(R.layout.layout_water_choose)

    @Test
    fun mapperBindsLayoutByIdIntoItsBinding() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_water_choose, null, false)

        binding as DualImageBinding
        // the constructor takes slot 2 (addWater) first: firstImage is the add mark
        assertEquals(R.id.addWater, binding.firstImage.id)
        assertEquals(R.id.waterCup, binding.secondImage.id)
        assertEquals(0x7f0a006a, R.id.addWater)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }

    @Test
    fun baseFragmentHostsItsBindingInAnActivityWithTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Material views need the Material Components theme of the manifest
        MaterialCardView(activity)

        val fragment = WaterCupFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertTrue(fragment.binding.root.isAttachedToWindow)
        assertEquals(R.id.waterCup, fragment.binding.secondImage.id)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(null, fragment._binding)
    }
}
