package start

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1.Onboard1Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_3.Onboard3Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4.Onboard4Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_6.Onboard6Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_8.Onboard8Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_9.Onboard9Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_10.Onboard10Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_12.Onboard12Style2Fragment
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import onboard2.KgValueChangedListener
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_7.Onboard7Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.congratulationsContent
import com.melraria.foodtracker.trackmealpro.user_activity.utils.UserActivityUtils
import onboard2.InchesValueChangedListener
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import onboard2.KjValueChangedListener
import onboard2.PoundsValueChangedListener
import org.junit.Assert.assertEquals
import androidx.recyclerview.widget.RecyclerView
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 3: on a first run the welcome screen's start opens onboarding style 2, whose pages share
 * the shell's answers.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardStyle2StartTest {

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

    @Test
    fun startOpensStyle2WhosePagesTakeGenderHeightAndGoal() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        splash.findViewById<View>(R.id.start).performClick()
        settle()
        assertEquals(R.id.onboardStyle2Fragment, (splash.primaryLazy.value as NavController).currentDestination?.id)
        val shell = splash.supportFragmentManager.find(OnboardStyle2Fragment::class.java)!!
        assertEquals(R.id.profile_select_birth_year, shell.navController.currentDestination?.id)

        val page = shell.childFragmentManager.find(Onboard1Style2Fragment::class.java)!!
        val cards = page.binding.recyclerView
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 1920)
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(UserGender.female, shell.viewModel.gender.value)

        // The shell's start goes on to the height and weight page, which reports its pickers' values.
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_select_height_weight, shell.navController.currentDestination?.id)
        val page2 = shell.childFragmentManager.find(Onboard2Style2Fragment::class.java)!!
        // What the centimetres picker does when scrolled to 180
        KgValueChangedListener(page2).onValueChange(page2.binding.pickerFirst, page2.binding.pickerFirst.value, 180)
        settle()
        assertEquals(180.0, shell.viewModel.heightFlow.value, 0.0)

        // Then the BMI page shows the BMI of that height and the weight picked.
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_diabetes_select_2, shell.navController.currentDestination?.id)
        val bmi = UserInfoUtils.getBmi(180.0, shell.viewModel.weightFlow.value)
        assertEquals(UnitConverter.formatDouble(bmi), shell.childFragmentManager.find(Onboard3Style2Fragment::class.java)!!.binding.totalText.text.toString())

        // The goal page: with no goal picked the start stays on it; a picked goal is the profile's.
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_user_goal, shell.navController.currentDestination?.id)
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_user_goal, shell.navController.currentDestination?.id)
        val goals = shell.childFragmentManager.find(Onboard4Style2Fragment::class.java)!!.binding.recyclerView
        goals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        goals.layout(0, 0, 1080, 1920)
        goals.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(UserBelvoTo.weightMaintain, shell.viewModel.goalState.value)

        // Keeping the weight skips the target weight: the review shows the goal.
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_review_goal, shell.navController.currentDestination?.id)
        assertEquals(UserBelvoTo.weightMaintain.getTitle(splash), shell.childFragmentManager.find(Onboard6Style2Fragment::class.java)!!.binding.titleView.text.toString())

        // The activity level, diet type and allergy pages list their options; the picks are the profile's.
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_select_activity_level, shell.navController.currentDestination?.id)
        tap(shell.childFragmentManager.find(Onboard8Style2Fragment::class.java)!!.binding.recyclerView, 2)
        assertEquals(UserActivity.Active, shell.viewModel.activityLevelState.value)
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_select_diet_type, shell.navController.currentDestination?.id)
        tap(shell.childFragmentManager.find(Onboard9Style2Fragment::class.java)!!.binding.recyclerView, 1)
        assertEquals(UserDietType.Vegetarian, shell.viewModel.dietTypeState.value?.userDietType)
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_select_allergy, shell.navController.currentDestination?.id)
        // A tap on an allergen keeps it and goes on; without the notification permission the
        // permission page comes next.
        tap(shell.childFragmentManager.find(Onboard10Style2Fragment::class.java)!!.binding.recyclerView, 3)
        assertEquals(UserFoodAllergies.Allergens(listOf(FoodAllergen.NutAllergy)), shell.viewModel.stepState.value)
        assertEquals(R.id.profile_permission_notification, shell.navController.currentDestination?.id)

        // With notifications allowed the start goes on to the rate page, whose card is the plan's
        // (keeping the weight), then to the calculator, which goes on to the finish by itself.
        shadowOf(splash.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_user_rate, shell.navController.currentDestination?.id)
        val rate = shell.childFragmentManager.find(Onboard12Style2Fragment::class.java)!!.binding
        assertEquals(View.VISIBLE to View.GONE, rate.cardView2.visibility to rate.cardView1.visibility)
        shell.binding.start.performClick()
        settle()
        assertEquals(R.id.profile_finish, shell.navController.currentDestination?.id)

        // The finish saves the answers as the profile and opens the main screen.
        val profiles = shell.viewModel.upsertUserInfoUC.userInfoRepository
        shell.binding.start.performClick()
        settle()
        val saved = profiles.userInfoFlow.value.single()
        assertEquals(listOf<Any>(UserGender.female, UserActivity.Active, UserDietType.Vegetarian, UserBelvoTo.weightMaintain),
            listOf(saved.gender, saved.activity, saved.dietType, saved.belvoTo))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
    /** The shell's start, then the page it opened. */
    private fun next(shell: OnboardStyle2Fragment): Int? {
        shell.binding.start.performClick()
        settle()
        return shell.navController.currentDestination?.id
    }

    @Test
    fun aPoundsUserWhoLosesWeightPicksTheTargetAndPaceAndGetsTheNativePlan() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        splash.findViewById<View>(R.id.start).performClick()
        settle()
        val shell = splash.supportFragmentManager.find(OnboardStyle2Fragment::class.java)!!
        val model = shell.viewModel

        // Page 2 in feet, inches and pounds: 5 ft 10 in, 180.0 lb.
        assertEquals(R.id.profile_select_height_weight, next(shell))
        val page2 = shell.childFragmentManager.find(Onboard2Style2Fragment::class.java)!!
        page2.binding.iconView.performClick()
        settle()
        assertEquals(UnitMode.Imperial, model.unitMode.value)
        PoundsValueChangedListener(page2).onValueChange(page2.binding.pickerSecond, 0, 5)
        InchesValueChangedListener(page2).onValueChange(page2.binding.pickerThird, 0, 10)
        KjValueChangedListener(page2).onValueChange(page2.binding.pickerFifth, 0, 1800)
        settle()
        val cm = UnitConverter.formatDouble(2.54 * 70).toDouble()
        val kg = UnitConverter.formatDouble(UnitConverter.poundsToKg(180.0)).toDouble()
        assertEquals(R.id.profile_diabetes_select_2, next(shell))
        assertEquals(UnitConverter.formatDouble(UserInfoUtils.getBmi(cm, kg)),
            shell.childFragmentManager.find(Onboard3Style2Fragment::class.java)!!.binding.totalText.text.toString())

        // Losing weight goes to the target weight, shown on the pounds ruler; 160.0 lb is picked.
        assertEquals(R.id.profile_user_goal, next(shell))
        tap(shell.childFragmentManager.find(Onboard4Style2Fragment::class.java)!!.binding.recyclerView, 0)
        assertEquals(R.id.profile_select_targetcal_weight_0, next(shell))
        val page5 = shell.childFragmentManager.find(Onboard5Style2Fragment::class.java)!!.binding
        assertEquals(View.VISIBLE to View.GONE, page5.lbsPicker.visibility to page5.kgPicker.visibility)
        page5.lbsPicker.setSelectedWeight(160f, false)
        settle()
        val target = UnitConverter.poundsToKg(160.0)
        assertEquals("${UnitConverter.formatDouble(UnitConverter.kgToPounds(target))} lb", page5.weightText.text.toString())

        // The review, then the pace: 0.5 kg a week off.
        assertEquals(R.id.profile_review_goal, next(shell))
        assertEquals(UserBelvoTo.weightLoss, model.goalState.value)
        assertEquals(R.id.profile_select_targetcal_weight_1, next(shell))
        shell.childFragmentManager.find(Onboard7Style2Fragment::class.java)!!.binding.seekBar.value = 5f
        settle()
        assertEquals(R.id.profile_select_activity_level, next(shell))
        tap(shell.childFragmentManager.find(Onboard8Style2Fragment::class.java)!!.binding.recyclerView, 2)
        assertEquals(R.id.profile_select_diet_type, next(shell))
        tap(shell.childFragmentManager.find(Onboard9Style2Fragment::class.java)!!.binding.recyclerView, 0)
        assertEquals(R.id.profile_select_allergy, next(shell))
        tap(shell.childFragmentManager.find(Onboard10Style2Fragment::class.java)!!.binding.recyclerView, 0)

        // Without the notification permission the start asks for it; a refusal goes on all the same.
        assertEquals(R.id.profile_permission_notification, next(shell))
        val request = shadowOf(splash).lastRequestedPermission!!
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        settle()
        assertEquals(R.id.profile_user_rate, shell.navController.currentDestination?.id)
        assertEquals(R.id.profile_finish, next(shell))

        // The finish shows the plan of the native maths: the day's energy at the activity level,
        // less the calories a day that half a kilo a week takes.
        val energy = UserInfoUtils.getEnergyExpenditure(cm, kg, model.ageFlow.value, UserGender.male.id)
        val calories = UserInfoUtils.getCaloriesPerDay(-0.5, UserInfoUtils.getTotalEnergyExpenditure(energy, UserActivityUtils.getValue(UserActivity.Active.id)))
        assertEquals(calories.toString(), shell.childFragmentManager.find(Onboard14Style2Fragment::class.java)!!.binding.congratulationsContent.toString().lines().last())
        shell.binding.start.performClick()
        settle()
        val saved = model.upsertUserInfoUC.userInfoRepository.userInfoFlow.value.single()
        assertEquals(listOf(cm, kg, target, -0.5), listOf(saved.tallStart, saved.weightStart, saved.weightGoal, saved.detailKgPerWeek))
        assertEquals(UserBelvoTo.weightLoss, saved.belvoTo)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
