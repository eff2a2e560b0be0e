package app.main

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import android.widget.FrameLayout
import android.widget.TextView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.runBlocking
import usecase.UpsertListAmountFoodUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.UpsertCaloriesDailyUseCase
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Job 35: with the notification permission granted, MainActivity posts the ongoing calorie
 * notification (id 1000) with today's eaten and remaining calories; tapping it opens MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class OngoingNotificationTest {

    @Test
    fun mainPostsTheOngoingCalorieNotification() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = (app as App).generatedComponent() as ApplicationComponent
        val today = AppUtils.startOfToday().timeInMillis
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        runBlocking {
            UpsertCaloriesDailyUseCase(graph.binding1.get() as CaloriesDailyRepository)(
                CaloriesDaily(today, 2000, listOf(LanmeTix.Breakfast(0.4f), LanmeTix.Lunch(0.6f)))
            )
            // 200 g of a 52 kcal/100 g apple at breakfast: 104 eaten, 1896 remaining.
            val apple = Food("apple", 0, null, "apple", 1, 52f, 0.2f, 0.3f, 14f, null, null, null, null, null, null,
                null, null, null, null, listOf(1f to "g"), 100f to "g", false, null, 0, CreateFoodType.Normal)
            UpsertListAmountFoodUseCase(graph.binding1.get() as CaloriesDailyRepository)(
                today, LanmeTix.Breakfast(0.4f), listOf(AmountFoodTemp(200f to "g", today, LanmeTix.Breakfast(0.4f), apple))
            )
        }

        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val shown = manager.getNotification(1000)?.bigContentView?.apply(app, FrameLayout(app))
            if (shown?.findViewById<TextView>(R.id.tvCaloriesEaten)?.text == "104") break
            Thread.sleep(20)
        }
        val notification = manager.getNotification(1000)
        assertNotNull(notification)
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        val shown = notification.bigContentView.apply(app, FrameLayout(app))
        assertEquals("104", shown.findViewById<TextView>(R.id.tvCaloriesEaten).text)
        assertEquals("1896", shown.findViewById<TextView>(R.id.tvCaloriesRemaining).text)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("Ongoing_Main_1", tap.getStringExtra("KEY_ID_NOTIFICATION"))
    }
}
