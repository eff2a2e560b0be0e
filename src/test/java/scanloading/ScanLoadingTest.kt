package scanloading

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.calories2.CaloriesDailyRepository
import app.calories2.FoodPageViewModel
import app.di.ApplicationComponent
import app.network.FoodApiClient
import app.onboard.ErrorState
import app.onboard.SuccessState
import com.google.gson.Gson
import common.IndexedFactory
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import data.dao.FoodRepository
import foodserver.FoodServer
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import testsupport.TestHawk
import java.io.File
import app.food.data.FoodRepository as RemoteFoodRepository

/**
 * The scan loading path: a picked photo is read, checked for food, encoded and posted to the
 * food server stand-in, whose answer becomes the food the result screen shows (and is cached).
 */
@RunWith(RobolectricTestRunner::class)
class ScanLoadingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = ApplicationComponentManager(IndexedFactory(app, 12)).generatedComponent() as ApplicationComponent
    private val foodDao = (component.binding1.get() as CaloriesDailyRepository).localCaloriesDailyDataSource.foodDao
    private lateinit var server: FoodServer
    private lateinit var photo: File

    @Before
    fun start() {
        TestHawk.reset(app)
        server = FoodServer.start(0)
        photo = File(app.cacheDir, "photo.jpg")
        val bitmap = Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("mlkit.standin.labels")
    }

    private fun analyse(): Any? {
        val database = foodDao.database
        val viewModel = object : ScanLoadingViewModel(app, component.binding0.get() as AllRepository) {
            override val groupFoodRepository = FoodPageViewModel(
                app,
                FoodRepository(app, database.foodGroupDao(), database.foodDao(), Gson()),
                RemoteFoodRepository(app, FoodApiClient.create(app, server.baseUrl()))
            )
        }
        viewModel.viewModelScope.launch { viewModel.events.emit(AnalyzeImageEvent(photo.path)) }
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.stateFlow.value
            if (state is SuccessState || state is ErrorState) return state
            Thread.sleep(20)
        }
        return viewModel.stateFlow.value
    }

    @Test
    fun analysedFoodBecomesTheResultAndIsCached() {
        val state = analyse() as SuccessState
        assertEquals("Stand-in salad", state.food.name)
        assertEquals(120f, state.food.calories)
        assertEquals(photo.path, state.food.urlImage)
        assertEquals("Stand-in salad", runBlocking { foodDao.getFoodById(state.food.id) }?.name)
    }

    @Test
    fun photoWithoutFoodIsRejectedBeforeAnyRequest() {
        System.setProperty("mlkit.standin.labels", "Plate")
        val state = analyse() as ErrorState
        assertEquals(app.getString(2132017400), state.title)
        assertTrue(Hawk.get<String>("KEY_TOKEN") == null)
    }

    @Test
    fun rejectedRequestEndsInTheServerError() {
        Hawk.put("KEY_TOKEN", "not-issued")
        Hawk.put("KEY_TOKEN_TIME", System.currentTimeMillis())
        val state = analyse() as ErrorState
        assertEquals(app.getString(2132017855), state.title)
    }
}
