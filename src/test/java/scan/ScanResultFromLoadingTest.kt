package scan

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import foodserver.FoodServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.camera.StandInCamera
import testsupport.VisibleUi
import userinfo.save.UserInfoManager
import java.io.File
import java.net.BindException
import java.time.Duration

/**
 * Job 11 from home's scan button with the camera permission held: the shot (the stand-in camera's
 * frame) goes to the loading screen, is analysed (by the food server stand-in at the app's
 * base-URL setting) and the result screen shows the food, each nutrient's label beside its field
 * (a corrected protein changes the protein, a corrected zinc the zinc); a renamed food is stored
 * on done.
 */
@RunWith(RobolectricTestRunner::class)
class ScanResultFromLoadingTest {

    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun shotFromHomeOpensTheResultAndDoneStoresTheEditedFood() {
        val app = RuntimeEnvironment.getApplication() as App
        // The app's setting points at this machine's port 8080 (another test run may hold it for a while).
        var server: FoodServer? = null
        for (i in 0 until 240) {
            server = try { FoodServer.start(8080) } catch (e: BindException) { Thread.sleep(500); null }
            if (server != null) break
        }
        server!!
        try {
            val graph = app.generatedComponent() as ApplicationComponent
            (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
                date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
                tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
                activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
                dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
            ))
            val photo = File(app.cacheDir, "scan.jpg")
            val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }

            System.setProperty(StandInCamera.IMAGE_PROPERTY, photo.path)
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

            val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val nav = main.navHostFragment.navController
            settle { nav.currentDestination?.id == R.id.fragment_profile }
            val host = main.navHostFragment.childFragmentManager
            (host.primaryNavigationFragment as HomeFragment).binding().addQuicklyScanFood.performClick()
            settle { nav.currentDestination?.id == R.id.scanCameraFragment && host.fragments.last().view != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            (host.fragments.last() as ScanCameraFragment).binding.tapCamera.performClick()
            settle { nav.currentDestination?.id == R.id.scanResultFragment }
            assertEquals(R.id.scanResultFragment, nav.currentDestination?.id)

            val result = main.navHostFragment.childFragmentManager.fragments.last() as ScanResultFragment
            settle { result.view != null && result.binding.title.text.isNotEmpty() }
            assertEquals("Stand-in salad", result.binding.title.text.toString())
            assertEquals("120", result.binding.caloriesUsed.text.toString())

            // Each label stands by the field of the nutrient it names: after "Edit", the field beside
            // "Protein (g)" corrects the protein, not the carbs.
            val scanned = result.getViewModel().mutableFood.value!!
            VisibleUi.tap(main, "Edit")
            assertTrue(VisibleUi.field(main, "Protein (g)").isEnabled)
            VisibleUi.type(main, "Protein (g)", "30")
            settle { result.getViewModel().mutableFood.value!!.protein == 30f }
            assertEquals(30f, result.getViewModel().mutableFood.value!!.protein)
            assertEquals(scanned.carbohydrate, result.getViewModel().mutableFood.value!!.carbohydrate)
            // The zinc field corrects the zinc and leaves the potassium as scanned.
            VisibleUi.type(main, "Zinc", "7")
            settle { result.getViewModel().mutableFood.value!!.zincZn == 7f }
            assertEquals(7f, result.getViewModel().mutableFood.value!!.zincZn)
            assertEquals(scanned.potassiumK, result.getViewModel().mutableFood.value!!.potassiumK)
            assertEquals(listOf("Weight", "Calories (kcal)", "Carbs (g)", "Protein (g)", "Fat (g)").map { label ->
                VisibleUi.field(main, label).text.toString()
            }, listOf(result.binding.totalUsed, result.binding.caloriesUsed, result.binding.carbUsed, result.binding.proteinUsed, result.binding.fatUsed).map { it.text.toString() })

            VisibleUi.type(main, "Food name", "Green salad")
            val id = result.getViewModel().mutableFood.value!!.id
            VisibleUi.tap(main, "Done")
            val foodDao = (graph.binding1.get() as CaloriesDailyRepository).localCaloriesDailyDataSource.foodDao
            settle { runBlocking { foodDao.getFoodById(id) }?.name == "Green salad" }
            assertEquals("Green salad", runBlocking { foodDao.getFoodById(id) }?.name)
        } finally {
            System.clearProperty(StandInCamera.IMAGE_PROPERTY)
            server?.stop()
        }
    }
}
