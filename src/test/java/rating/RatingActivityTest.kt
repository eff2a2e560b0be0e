package rating

import android.content.Intent
import android.os.Looper
import app.di.ApplicationComponent
import app.main.MainActivityResultHandler
import app.main.MainActivityThunk
import app.tracker.mealpage.AppUtils
import app.ui.binding.RatingBinding
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.AppSession
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * The rating dialog over the main screen, handing on as the exit-and-rate dialog does (nothing in
 * the program shows it): rating needs a star; two stars open feedback, five the store; either
 * stores the rated flag.
 */
@RunWith(RobolectricTestRunner::class)
class RatingActivityTest {

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    private fun rate(main: MainActivity, star: Int): Intent? {
        val dialog = RatingActivity()
        dialog.eventLogger = MainActivityResultHandler(main, 1)
        dialog.ratingReporter = MainActivityThunk(main, 3)
        dialog.show(main.supportFragmentManager, "rating"); settle()
        val binding = dialog.getBinding() as RatingBinding
        binding.rate.performClick(); settle()
        assertFalse(Hawk.get("KEY_IS_RATED", false))
        listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)[star - 1].performClick(); settle()
        binding.rate.performClick(); settle()
        assertTrue(Hawk.get("KEY_IS_RATED", false))
        Hawk.delete("KEY_IS_RATED")
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun twoStarsOpenFeedbackAndFiveTheStore() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        AppSession.openMainCount = null
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }

        assertEquals(Intent.ACTION_SENDTO, rate(main, 2)!!.action)
        assertTrue(main.isFinishing)
        val store = rate(main, 5)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
    }
}
