package scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.orhanobut.hawk.Hawk
import dialog.PermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading.ScanLoadingFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import ui.addfood.scanFood
import ui.addfood.showCreateFood
import userinfo.save.UserInfoManager
import java.io.File
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment

/**
 * Job 11's gate and permission from home's scan button: a free user whose scan count has reached
 * `iap_count_subs_screen` (1 by default) gets the paywall instead of the camera; a photo picked
 * from the gallery counts a scan and goes to the loading screen, which shows why a scan failed and
 * tries again from there; a user who has refused the camera
 * gets the rationale dialog on the camera screen.
 */
@RunWith(RobolectricTestRunner::class)
class ScanFromHomeTest {

    private val app = RuntimeEnvironment.getApplication() as App

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @After
    fun clear() {
        AppPreferences.countScanAiFood = null
    }

    private fun main(): MainActivity {
        AppPreferences.countScanAiFood = null // the cached count of an earlier test
        ((app.generatedComponent() as ApplicationComponent).binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return main
    }

    private fun mainAfterScanButton(): MainActivity {
        val main = main()
        (main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment)
            .binding().addQuicklyScanFood.performClick()
        settle()
        return main
    }

    @Test
    fun freeUserAtTheScanLimitGetsThePaywall() {
        Hawk.put("COUNT_SCAN_AI_FOOD", 1)
        val main = mainAfterScanButton()
        assertEquals(R.id.iapTheme1Fragment, main.navHostFragment.navController.currentDestination?.id)
    }

    @Test
    fun freeUserUnderTheLimitScansFromTheAddFoodMenu() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = main()
        (main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment).binding().breakfast.performClick()
        settle()
        val addFood = main.navHostFragment.childFragmentManager.primaryNavigationFragment as AddFoodFragment
        val list = (addFood.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment as AddFoodAllFragment
        list.binding.showCreateFood.performClick()
        settle()
        list.binding.scanFood.performClick()
        settle()
        assertEquals(R.id.scanCameraFragment, main.navHostFragment.navController.currentDestination?.id)
    }

    @Test
    fun refusedCameraShowsTheRationale() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val main = mainAfterScanButton()
        assertEquals(R.id.scanCameraFragment, main.navHostFragment.navController.currentDestination?.id)
        val camera = main.navHostFragment.childFragmentManager.fragments.last()
        val dialog = camera.childFragmentManager.findFragmentByTag("PermissionDialog")
        assertTrue(dialog is PermissionDialog && dialog.isAdded)
    }

    @Test
    fun pickedPhotoCountsTheScanAndOpensTheLoading() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = mainAfterScanButton()
        val camera = main.navHostFragment.childFragmentManager.fragments.last() as ScanCameraFragment
        camera.binding.gallery.performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "pick.jpg"))))
        settle()
        assertEquals(1, Hawk.get<Int>("COUNT_SCAN_AI_FOOD", 0))
        assertEquals(1, AppPreferences.countScanAiFood)
        assertEquals(R.id.scanLoadingFragment, main.navHostFragment.navController.currentDestination?.id)
        // The picked file cannot be read: the screen says the scan failed, and a tap on the
        // message tries again (the camera).
        val loading = main.navHostFragment.childFragmentManager.fragments.last() as ScanLoadingFragment
        repeat(50) { if (loading.requireBinding().title.text != app.getString(R.string.scan_failed)) { settle(); Thread.sleep(20) } }
        assertEquals(app.getString(R.string.scan_failed), loading.requireBinding().title.text.toString())
        loading.requireBinding().layoutResult.performClick()
        settle()
        assertEquals(R.id.scanCameraFragment, main.navHostFragment.navController.currentDestination?.id)
    }
}
