package start

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.data.DataModule
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import userinfo.save.UserInfoManager
import app.calories.ui.FragmentEventHandler
import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3.Onboard3Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_4.Onboard4Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_5.Onboard5Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_6.Onboard6Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_8.Onboard8Fragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_activity.utils.UserActivityUtils
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.VisibleUi
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/**
 * Job 3: with the splash's showSplashAd off, the welcome screen's start opens onboarding style 1,
 * whose answers become the saved profile and whose plan is the native maths'.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardStyle1StartTest {

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(20)
    }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    private fun tap(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /**
     * Taps the shell's visible Next, then the page it shows; a new page moves the progress bar on
     * (its step, 12.5 a step).
     */
    private fun next(shell: OnboardFragment): Int? {
        val page = shell.navController.currentDestination?.id
        val progress = shell.binding.progress.progress
        VisibleUi.tap(shell.requireActivity(), shell.getString(R.string.onboard1_next))
        settle()
        if (shell.navController.currentDestination?.id != page) {
            assertTrue("progress $progress -> ${shell.binding.progress.progress}", shell.binding.progress.progress > progress)
        }
        return shell.navController.currentDestination?.id
    }

    @Test
    fun aWomanWhoLosesWeightGoesThroughStyle1ToHerProfileAndHome() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // The welcome screen's choice reads the splash's showSplashAd: off, it opens style 1.
        SplashActivity::class.java.getDeclaredField("showSplashAd").apply { isAccessible = true }.setBoolean(splash, false)
        settle()
        VisibleUi.tap(splash, splash.getString(R.string.welcome_start))
        settle()
        assertEquals(R.id.onboardingFragment, (splash.primaryLazy.value as NavController).currentDestination?.id)
        val shell = splash.supportFragmentManager.find(OnboardFragment::class.java)!!
        val model = shell.viewModel
        assertEquals(R.id.profileGenderFragment, shell.navController.currentDestination?.id)

        // Page 1: born 1990 (what the year picker hands back), a woman.
        val page1 = shell.childFragmentManager.find(Onboard1Fragment::class.java)!!
        FragmentEventHandler(page1, 5)(1990)
        VisibleUi.tap(splash, splash.getString(R.string.onboard1_female))
        assertEquals(R.id.profileTallFragment, next(shell))

        // Page 2: 170 cm; page 3: a weight under the picker's floor is no weight, and next stays.
        shell.childFragmentManager.find(Onboard2Fragment::class.java)!!.binding.tallPicker.setValue("170")
        settle()
        assertEquals(R.id.profileWeightFragment, next(shell))
        val weightPicker = shell.childFragmentManager.find(Onboard3Fragment::class.java)!!.binding.weightPicker
        weightPicker.setValue("20")
        settle()
        assertEquals(R.id.profileWeightFragment, next(shell))
        weightPicker.setValue("90")
        settle()

        // Page 4 shows the BMI of the native maths.
        assertEquals(R.id.profilePhysicalProfileFragment, next(shell))
        assertEquals(UnitConverter.formatDouble(UserInfoUtils.getBmi(170.0, 90.0)),
            shell.childFragmentManager.find(Onboard4Fragment::class.java)!!.binding.totalText.text.toString())

        // Pages 5 and 6: active, lose weight.
        assertEquals(R.id.profileActivityFragment, next(shell))
        tap(shell.childFragmentManager.find(Onboard5Fragment::class.java)!!.binding.recyclerView, 2)
        assertEquals(UserActivity.Active, model.selectedDate.value)
        assertEquals(R.id.profileGoalFragment, next(shell))
        tap(shell.childFragmentManager.find(Onboard6Fragment::class.java)!!.binding.recyclerView, 0)
        assertEquals(UserBelvoTo.weightLoss, model.pendingDate.value)

        // Page 7: the target weight the plan sets, and the weeks (what the week picker hands back).
        assertEquals(R.id.profileWeightNowFragment, next(shell))
        val page7 = shell.childFragmentManager.find(Onboard7Fragment::class.java)!!
        val weeks = page7.itemCount
        FragmentEventHandler(page7, 9)(weeks)
        settle()
        val target = model.pendingMeal.value!!

        // Page 8: the calories a day and the split of the native maths; the profile is saved.
        assertEquals(R.id.profileRecommendFragment, next(shell))
        val age = Calendar.getInstance().get(Calendar.YEAR) - 1990
        val energy = UserInfoUtils.getEnergyExpenditure(170.0, 90.0, age, UserGender.female.id)
        val perDay = UserInfoUtils.getTotalEnergyExpenditure(energy, UserActivityUtils.getValue(UserActivity.Active.id))
        val calories = UserInfoUtils.getCaloriesPerDay(-(90.0 - target) / weeks, perDay)
        val grams = UserInfoUtils.getPcfPercentages(calories.toDouble(), UserBelvoTo.weightLoss.id)
        val page8 = shell.childFragmentManager.find(Onboard8Fragment::class.java)!!.binding
        assertEquals(listOf(calories.toString()) + (3..5).map { UnitConverter.formatDouble(grams[it]) + " g" },
            listOf(page8.labelOne, page8.labelTwo, page8.labelThree, page8.labelFour).map { it.text.toString() })
        // The row as the app's user database holds it.
        val profiles = UserInfoManager(UserInfoRepository(Room.databaseBuilder(splash, UserDB::class.java, DataModule.USER_DATABASE_NAME).build().getUserDao()))
        settle()
        val saved = profiles.userInfoFlow.value.single()
        assertEquals(listOf<Any>(1990, UserGender.female, 170.0, 90.0, target, UserActivity.Active, UserBelvoTo.weightLoss, -(90.0 - target) / weeks),
            listOf(saved.yearBorn, saved.gender, saved.tallStart, saved.weightStart, saved.weightGoal, saved.activity, saved.belvoTo, saved.detailKgPerWeek))

        // The last page shows Start now, which leaves for the main screen.
        VisibleUi.tap(splash, splash.getString(R.string.onboard1_start_now))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
