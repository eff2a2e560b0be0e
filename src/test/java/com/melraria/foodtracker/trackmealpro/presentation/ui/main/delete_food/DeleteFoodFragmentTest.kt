package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food

import android.os.Looper
import android.widget.TextView
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import android.content.Intent
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase
import java.time.Duration

/**
 * The delete screen lists the selected meal's logged foods as rows (paging into the list adapter),
 * and a tap on a row picks that food: the count of picks shows, with the delete button.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteFoodFragmentTest {

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @Test
    fun listsTheMealsFoodsAndATapPicksOne() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val calories = graph.binding1.get() as CaloriesDailyRepository
        val today = AppUtils.startOfToday().timeInMillis
        val breakfast = LanmeTix.Breakfast(1f)
        fun food(id: String) = Food(
            id, 0, null, id, 1, 100f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.None,
        )
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(breakfast)))
            UpsertListAmountFoodUseCase(calories)(today, breakfast, listOf(
                AmountFoodTemp(200f to "g", today, breakfast, food("egg")),
                AmountFoodTemp(100f to "g", today, breakfast, food("toast")),
            ))
        }
        (graph.binding0.get() as AllRepository).lanmeTixSelected.value = breakfast

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = DeleteFoodFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding.list
        await({ list.childCount }) { it == 2 }

        val egg = (0 until 2).map { list.getChildAt(it) }
            .first { row -> (row.findViewById<TextView>(com.melraria.foodtracker.trackmealpro.R.id.tvName)).text == "egg" }
        egg.performClick()
        val picked = await({ screen.viewModel._selectedFoods.value }) { it.size == 1 }
        assertEquals("egg", picked[0].mealWithAmounts.amounts[0].food.id)
        // The count of picks shows, and delete with it.
        await({ screen.binding.selectedCount.text.toString() }) { it == "1 selected" }
        assertTrue(screen.binding.delete.isShown)
    }
}
