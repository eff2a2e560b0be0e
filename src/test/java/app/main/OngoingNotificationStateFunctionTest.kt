package app.main

import com.google.firebase.FirebaseApp
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the ongoing calorie notification is built from: today's eaten calories, goal and empty meals. */
@RunWith(RobolectricTestRunner::class)
class OngoingNotificationStateFunctionTest {

    private fun meal(meal: LanmeTix) = CaloriesEachMealWithFood(meal, 0L, 0, emptyList())

    @Test
    fun buildsFromTodayAndMarksEmptyMeals() = runBlocking {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val build = OngoingNotificationStateFunction()
        val meals = listOf(meal(LanmeTix.Breakfast(0f)), meal(LanmeTix.EveningSnack(0f)))

        val ongoing = build(true, 1500.0, 2000, meals)!!

        assertEquals(1, ongoing.style)
        assertEquals(1500f, ongoing.consumed)
        assertEquals(2000f, ongoing.goal)
        assertTrue(ongoing.breakfast)
        assertTrue(ongoing.snacks)
        assertFalse(ongoing.lunch)
        assertNull(build(true, null, 2000, meals))
        assertNull(build(false, 1500.0, 2000, meals))
    }
}
