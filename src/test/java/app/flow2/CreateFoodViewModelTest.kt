package app.flow2

import android.os.Looper
import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalRecipeFoodRepository
import app.calories2.LocalWaterRepository
import app.meal.NutrientPercentCalculator
import app.selection.ui.SelectedFood
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import data.dao.FoodDaoBundle
import data.dao.RecipeFoodRepository
import data.dao.WaterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import userinfo.save.UserInfoManager

/**
 * The two pages of the create-food screen, through the events its fields and "done" buttons send:
 * the first page is checked, the second saves the food as the user's own.
 */
@RunWith(RobolectricTestRunner::class)
class CreateFoodViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val calories = CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(calories, LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())), userInfoManager)
    private val viewModel = CreateFoodViewModel(
        context, allRepository, NutrientPercentCalculator(calories),
        LocalRecipeFoodRepository(context, RecipeFoodRepository(db.recipeFoodDao())),
    )

    /** What the fragment collects (CreateFoodObserver), plus the serving label the page shows. */
    private val screen = CoroutineScope(Dispatchers.Main)
    private val messages = mutableListOf<String?>()
    private val saved = mutableListOf<SelectedFood>()

    init {
        screen.launch { viewModel.uiEffects.collect { messages += it } }
        screen.launch { viewModel.toastEvents.collect { saved += it } }
        screen.launch { viewModel.isValidFlow.collect {} }
        screen.launch { viewModel.weightLabelFlow.collect {} }
    }

    @After
    fun close() {
        screen.cancel()
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    private fun idleUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; messages $messages, saved $saved")
    }

    private fun typeIn(name: String) {
        viewModel.onEvent(UpdateNameFood(name))
        viewModel.onEvent(UpdateTopicFood(GroupFoodSelected.Mix.Vegetable(context, 2, true)))
        viewModel.onEvent(UpdateServingName("bowl"))
        viewModel.onEvent(UpdateServingSize(250.0))
        viewModel.onEvent(UpdateCalories(50.0))
        viewModel.onEvent(UpdateProtein(5.0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun typedFoodIsSavedAsTheUsersOwn() {
        typeIn("Soup")
        idleUntil { viewModel.isValidFlow.value && viewModel.weightLabelFlow.value.isNotEmpty() }
        viewModel.onEvent(CancelFoodAction)
        idleUntil { messages.isNotEmpty() }
        assertEquals(listOf<String?>(null), messages)

        viewModel.onEvent(ResetFoodEvent)
        idleUntil { saved.isNotEmpty() }
        val mine = runBlocking { withTimeout(10_000) { allRepository.listFoodCreate.first { it.isNotEmpty() } } }.single()
        assertEquals("Soup", mine.name)
        assertEquals(CreateFoodType.Normal, mine.createType)
        assertEquals(20f, mine.calories)
        // The serving comes back from Room as numbers of the JSON, so it is compared as text
        assertEquals("(250.0, bowl)", mine.units.first().toString())
        // The form is cleared once the food is saved
        idleUntil { viewModel.nameInput.value.isEmpty() }
    }

    @Test
    fun blankNameIsRefused() {
        typeIn(" ")
        viewModel.onEvent(CancelFoodAction)
        idleUntil { messages.isNotEmpty() }
        assertEquals(listOf(context.getString(R.string.your_inputs_are_illegal)), messages)
    }
}
