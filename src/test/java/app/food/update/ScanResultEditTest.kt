package app.food.update

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.di.ComponentModule
import app.di.ProviderHolder
import com.melraria.foodtracker.trackmealpro.domain.entity.food.FoodAi
import common.IndexedFactory
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The scan result screen's view model from the app's graph: the edit button unlocks the fields,
 * edits change the analysed food, and done stores it.
 */
@RunWith(RobolectricTestRunner::class)
class ScanResultEditTest {
    private val component = ApplicationComponentManager(IndexedFactory(RuntimeEnvironment.getApplication(), 12))
        .generatedComponent() as ApplicationComponent
    private val foodDao = (component.binding1.get() as CaloriesDailyRepository).localCaloriesDailyDataSource.foodDao
    private val scanned = FoodAi(
        "Rice bowl", 250f, listOf("rice"), 320f, 5f, 8f, 60f, 2f, 0f, 20f, 1f, 150f, 0f, 3f, 0.5f, 400f, 1f,
    ).toFood("/photo.jpg")

    private fun foodViewModel(): FoodViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val retained = component.retainedComponentBuilder().build() as ProviderHolder
        val module = EntryPoints.get(retained.activityComponentBuilder().activity(activity).build(), ComponentModule::class.java)
            .buildModule()
        val factory = HiltViewModelFactory(module.keys, activity.defaultViewModelProviderFactory, module.builder)
        return ViewModelProvider.create(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[FoodViewModel::class.java]
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun editedWeightAndCaloriesAreStoredOnDone() {
        val viewModel = foodViewModel()
        assertSame(ScanStateLoaded, viewModel.uiState.value)
        viewModel.onEvent(ToggleEditEvent)
        settle { viewModel.uiState.value == ScanStateEmpty }
        assertSame(ScanStateEmpty, viewModel.uiState.value)

        viewModel.onEvent(SetFoodEvent(scanned))
        viewModel.onEvent(UpdateServingSize(300.0))
        viewModel.onEvent(UpdateCalories(410.0))
        viewModel.onEvent(UpdateNameEvent("Rice and beans"))
        viewModel.onEvent(SaveEvent)
        settle { runBlocking { foodDao.getFoodById(scanned.id) } != null }

        val stored = runBlocking { foodDao.getFoodById(scanned.id) }!!
        assertEquals("Rice and beans", stored.name)
        assertEquals(300f to "g", stored.unitRecent)
        assertEquals(410f, stored.calories)
        assertEquals(8f, stored.protein)
    }
}
