package ads

import android.content.Intent
import android.os.Looper
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.core.adslib.sdk.admob.InterstitialAdUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Job 33: a free user's MainActivity holds the home interstitial (the default ad flags), and a
 * tab tap goes through it: with no ad filled the tab opens at once.
 */
@RunWith(RobolectricTestRunner::class)
class HomeInterstitialTest {

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Test
    fun freeUserTabTapGoesThroughTheHomeInterstitial() {
        val app = RuntimeEnvironment.getApplication() as App
        ((app.generatedComponent() as ApplicationComponent).binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        assertTrue(main.interstitialAdLazy.value is InterstitialAdUtils)
        main.binding.report.performClick(); settle()
        assertEquals(R.id.fragment_stats, main.navHostFragment.navController.currentDestination?.id)
    }
}
