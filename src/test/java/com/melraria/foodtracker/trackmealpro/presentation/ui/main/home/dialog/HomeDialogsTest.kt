package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.calories2.LocalWaterRepository
import app.di.ApplicationComponent
import app.di.ProviderHolder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import common.IndexedFactory
import app.di.ComponentModule
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.TestHawk

/**
 * The home dialogs on an activity with the graph's component, as MainActivity has it: the water
 * dialog stores what is typed and refuses an empty entry; the weight dialog steps by 0.1.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {

    /** An activity with the graph's activity component and Hilt's view-model factory, as Hilt_MainActivity. */
    class GraphActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        val app by lazy { ApplicationComponentManager(IndexedFactory(application, 12)).generatedComponent() as ApplicationComponent }
        private val component by lazy { (app.retainedComponentBuilder().build() as ProviderHolder).activityComponentBuilder().activity(this).build() }
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun generatedComponent(): Any = component
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
            val module = EntryPoints.get(this, ComponentModule::class.java).buildModule()
            return HiltViewModelFactory(module.keys, super.defaultViewModelProviderFactory, module.builder)
        }
    }

    @Before
    fun setUp() = TestHawk.reset(RuntimeEnvironment.getApplication())

    /** A tap past the single-click guard's interval, as a user's taps are. */
    private fun tap(view: android.view.View) {
        view.performClick()
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
    }

    private fun waterRows(activity: GraphActivity, count: Int): List<Water> {
        val dao = (activity.app.binding25.get() as LocalWaterRepository).localWaterDataSource.waterDao
        var rows: List<Water> = emptyList()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            rows = runBlocking { dao.flowWaterBetween(0L, Long.MAX_VALUE).first() }
            if (rows.size >= count) break
            Thread.sleep(20)
        }
        return rows
    }

    private fun addWater(activity: GraphActivity, text: String) {
        val dialog = AddWaterDialog()
        dialog.show(activity.supportFragmentManager, "water")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        dialog.binding.waterInput.setText(text)
        ShadowLooper.idleMainLooper()
        tap(dialog.binding.add)
    }

    @Test
    fun waterDialogStoresEachDrinkAndRefusesAnEmptyOne() {
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        addWater(activity, "250")
        addWater(activity, "300")
        assertEquals(listOf(250, 300), waterRows(activity, 2).map { it.ml }.sorted())

        addWater(activity, "")
        Thread.sleep(200)
        assertEquals(2, waterRows(activity, 3).size)
    }

    @Test
    fun weightDialogStepsByATenthWithinItsBounds() {
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val dialog = UpdateWeightDialogFragment()
        dialog.arguments = Bundle().apply { putString("WEIGHT", "70.0") }
        dialog.show(activity.supportFragmentManager, "weight")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        tap(dialog.binding.plusWeight)
        assertEquals("70.1", dialog.binding.weight.text.toString())
        tap(dialog.binding.minusWeight)
        tap(dialog.binding.minusWeight)
        assertEquals("69.9", dialog.binding.weight.text.toString())

        // 650 is the upper bound: one more step is refused and the field keeps its value.
        dialog.binding.weight.text = "650"
        ShadowLooper.idleMainLooper()
        tap(dialog.binding.plusWeight)
        assertEquals("650", dialog.binding.weight.text.toString())
    }
}
