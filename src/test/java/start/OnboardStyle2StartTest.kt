package start

import android.os.Looper
import android.view.View
import android.widget.TextView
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.orhanobut.hawk.Hawk
import app.dialog.AgePickerPopup
import app.tracker.mealpage.AppUtils
import com.shawnlin.numberpicker.NumberPicker
import testsupport.VisibleUi
import java.util.Calendar
import java.util.Locale
import java.text.SimpleDateFormat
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

    /**
     * The shell's start as a user sees it on the page shown: seen, opaque and labelled (Start now
     * on the finish, Allow notifications on the permission page, Continue elsewhere); taps its
     * label and gives the page it opened.
     */
    private fun continueOn(shell: OnboardStyle2Fragment): Int? {
        val activity = shell.requireActivity()
        val label = activity.getString(when (shell.navController.currentDestination?.id) {
            R.id.profile_finish -> R.string.screen_onboard_finish
            R.id.profile_permission_notification -> R.string.onboard_allow_notifications
            else -> R.string.onboard_continue
        })
        assertTrue(VisibleUi.seen(shell.binding.start) && shell.binding.start.alpha == 1f)
        assertEquals(label, shell.binding.taiGet.text.toString())
        VisibleUi.tap(activity, label)
        settle()
        return shell.navController.currentDestination?.id
    }

    @Test
    fun startOpensStyle2WhosePagesTakeGenderHeightAndGoal() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        VisibleUi.tap(splash, splash.getString(R.string.welcome_start))
        settle()
        assertEquals(R.id.onboardStyle2Fragment, (splash.primaryLazy.value as NavController).currentDestination?.id)
        val shell = splash.supportFragmentManager.find(OnboardStyle2Fragment::class.java)!!
        assertEquals(R.id.profile_select_birth_year, shell.navController.currentDestination?.id)

        // Born 1979: the year field (18 years back until picked) opens the year picker, which is
        // scrolled to 1979 (what its wheel does, setValueInternal with the listener told).
        VisibleUi.tap(splash, (AppUtils.startOfToday().get(Calendar.YEAR) - 18).toString())
        val picker = AgePickerPopup.popupWindow!!.apply { assertTrue(isShowing) }.contentView.findViewById<NumberPicker>(R.id.numberPicker)
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(picker, 1979, true)
        AgePickerPopup.popupWindow!!.dismiss()
        settle()
        assertTrue("1979" in VisibleUi.texts(splash))
        VisibleUi.tap(splash, UserGender.female.getTitle(splash)!!)
        assertEquals(UserGender.female, shell.viewModel.gender.value)

        // The shell's start goes on to the height and weight page, which reports its pickers' values.
        assertEquals(R.id.profile_select_height_weight, continueOn(shell))
        val page2 = shell.childFragmentManager.find(Onboard2Style2Fragment::class.java)!!
        // What the centimetres picker does when scrolled to 180
        KgValueChangedListener(page2).onValueChange(page2.binding.pickerFirst, page2.binding.pickerFirst.value, 180)
        settle()
        assertEquals(180.0, shell.viewModel.heightFlow.value, 0.0)

        // Then the BMI page shows the BMI of that height and the weight picked.
        assertEquals(R.id.profile_diabetes_select_2, continueOn(shell))
        val bmi = UserInfoUtils.getBmi(180.0, shell.viewModel.weightFlow.value)
        assertEquals(UnitConverter.formatDouble(bmi), shell.childFragmentManager.find(Onboard3Style2Fragment::class.java)!!.binding.totalText.text.toString())

        // The goal page: with no goal picked the start stays on it; a picked goal is the profile's.
        assertEquals(R.id.profile_user_goal, continueOn(shell))
        assertEquals(R.id.profile_user_goal, continueOn(shell))
        val goals = shell.childFragmentManager.find(Onboard4Style2Fragment::class.java)!!.binding.recyclerView
        goals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        goals.layout(0, 0, 1080, 1920)
        goals.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(UserBelvoTo.weightMaintain, shell.viewModel.goalState.value)

        // Keeping the weight skips the target weight: the review shows the goal.
        assertEquals(R.id.profile_review_goal, continueOn(shell))
        assertEquals(UserBelvoTo.weightMaintain.getTitle(splash), shell.childFragmentManager.find(Onboard6Style2Fragment::class.java)!!.binding.titleView.text.toString())

        // The activity level, diet type and allergy pages list their options; the picks are the profile's.
        assertEquals(R.id.profile_select_activity_level, continueOn(shell))
        tap(shell.childFragmentManager.find(Onboard8Style2Fragment::class.java)!!.binding.recyclerView, 2)
        assertEquals(UserActivity.Active, shell.viewModel.activityLevelState.value)
        assertEquals(R.id.profile_select_diet_type, continueOn(shell))
        tap(shell.childFragmentManager.find(Onboard9Style2Fragment::class.java)!!.binding.recyclerView, 1)
        assertEquals(UserDietType.Vegetarian, shell.viewModel.dietTypeState.value?.userDietType)
        assertEquals(R.id.profile_select_allergy, continueOn(shell))
        // A tap on an allergen keeps it and goes on; without the notification permission the
        // permission page comes next.
        tap(shell.childFragmentManager.find(Onboard10Style2Fragment::class.java)!!.binding.recyclerView, 3)
        assertEquals(UserFoodAllergies.Allergens(listOf(FoodAllergen.NutAllergy)), shell.viewModel.stepState.value)
        assertEquals(R.id.profile_permission_notification, shell.navController.currentDestination?.id)

        // With notifications allowed the start goes on to the rate page, whose card is the plan's
        // (keeping the weight), then to the calculator, which goes on to the finish by itself.
        shadowOf(splash.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(R.id.profile_user_rate, continueOn(shell))
        val rate = shell.childFragmentManager.find(Onboard12Style2Fragment::class.java)!!.binding
        assertEquals(View.VISIBLE to View.GONE, rate.cardView2.visibility to rate.cardView1.visibility)
        assertEquals(R.id.profile_finish, continueOn(shell))
        // The finish shows the plan: its calories a day, the kept weight's row (today's weight and
        // the same target, no goal date) and the rings' grams, no placeholder left.
        val kept = "${UnitConverter.formatDouble(shell.viewModel.weightFlow.value)} kg"
        val plan = finishTexts(shell)
        assertEquals(listOf("Today", kept, kept), plan.subList(1, 4))
        assertEquals(grams(plan[0].toInt(), UserBelvoTo.weightMaintain), plan.takeLast(3))

        // The finish saves the answers as the profile and opens the main screen.
        val profiles = shell.viewModel.upsertUserInfoUC.userInfoRepository
        continueOn(shell)
        val saved = profiles.userInfoFlow.value.single()
        assertEquals(listOf<Any>(1979, UserGender.female, UserActivity.Active, UserDietType.Vegetarian, UserBelvoTo.weightMaintain),
            listOf(saved.yearBorn, saved.gender, saved.activity, saved.dietType, saved.belvoTo))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /** The year of birth picked is kept as the age in Hawk (RecentAgeFunction); cleared after each test. */
    @After
    fun clearAge() {
        Hawk.delete("AGE_RECENT_NEW")
    }

    /**
     * The finish page's seen texts in layout order; none of its seen texts is left blank to show
     * the layout's placeholder (hint) instead.
     */
    private fun finishTexts(shell: OnboardStyle2Fragment): List<String> {
        val seen = VisibleUi.views(shell.childFragmentManager.find(Onboard14Style2Fragment::class.java)!!.requireView()).filterIsInstance<TextView>()
        assertTrue(seen.all { it.text.isNotBlank() })
        return seen.map { it.text.toString() }
    }

    /** The plan's protein, fat and carbohydrate in grams, as the finish page's rings show them. */
    private fun grams(calories: Int, goal: UserBelvoTo): List<String> =
        UserInfoUtils.getPcfPercentages(calories.toDouble(), goal.id).let { listOf(it[3], it[5], it[4]) }.map { "${UnitConverter.formatDouble(it)} g" }

    /** The shell's start, then the page it opened. */
    private fun next(shell: OnboardStyle2Fragment): Int? = continueOn(shell)

    @Test
    fun aTargetLeftUntouchedIsTheWeightGivenNot500Kg() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        VisibleUi.tap(splash, splash.getString(R.string.welcome_start))
        settle()
        val shell = splash.supportFragmentManager.find(OnboardStyle2Fragment::class.java)!!
        val model = shell.viewModel
        repeat(3) { next(shell) }
        tap(shell.childFragmentManager.find(Onboard4Style2Fragment::class.java)!!.binding.recyclerView, 0)
        assertEquals(R.id.profile_select_targetcal_weight_0, next(shell))

        // The ruler starts at the weight given on page 2, and start goes on with it as the target.
        val weight = model.weightFlow.value
        val shown = shell.childFragmentManager.find(Onboard5Style2Fragment::class.java)!!.binding.weightText.text.toString()
        assertEquals("${UnitConverter.formatDouble(weight)} kg", shown)
        assertNotEquals("500 kg", shown)
        assertEquals(R.id.profile_review_goal, next(shell))
        assertEquals(weight, model.validationFlow.value!!, 0.05)
    }

    @Test
    fun aPoundsUserWhoLosesWeightPicksTheTargetAndPaceAndGetsTheNativePlan() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        VisibleUi.tap(splash, splash.getString(R.string.welcome_start))
        settle()
        val shell = splash.supportFragmentManager.find(OnboardStyle2Fragment::class.java)!!
        val model = shell.viewModel

        // Page 2 in feet, inches and pounds: 5 ft 10 in, 180.0 lb.
        assertEquals(R.id.profile_select_height_weight, next(shell))
        val page2 = shell.childFragmentManager.find(Onboard2Style2Fragment::class.java)!!
        VisibleUi.tap(splash, splash.getString(R.string.onboard_switch_units))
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
        // The pace slider shows and runs from 0.1 to 1 kg a week, as the page reads it (tenths).
        val pace = shell.childFragmentManager.find(Onboard7Style2Fragment::class.java)!!.binding.seekBar
        assertTrue(VisibleUi.seen(pace))
        assertEquals(listOf(0.1, 1.0), listOf(pace.valueFrom, pace.valueTo).map { UnitConverter.formatDouble(0.1 * it).toDouble() })
        pace.value = 5f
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
        // Its loss row: today's 180 lb, the goal date 9 kg at half a kilo a week away (18 weeks)
        // and the target in pounds; the rings' grams of the loss plan.
        val goalDate = AppUtils.startOfToday().apply { add(Calendar.WEEK_OF_YEAR, 18) }
        val plan = finishTexts(shell)
        assertEquals(listOf(calories.toString(), "Today", "180 lb", SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(goalDate.time),
            "${UnitConverter.formatDouble(UnitConverter.kgToPounds(target))} lb"), plan.take(5))
        assertEquals(grams(calories, UserBelvoTo.weightLoss), plan.takeLast(3))
        continueOn(shell)
        val saved = model.upsertUserInfoUC.userInfoRepository.userInfoFlow.value.single()
        assertEquals(listOf(cm, kg, target, -0.5), listOf(saved.tallStart, saved.weightStart, saved.weightGoal, saved.detailKgPerWeek))
        assertEquals(UserBelvoTo.weightLoss, saved.belvoTo)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
