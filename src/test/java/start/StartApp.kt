package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import common.IndexedFactory
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assume.assumeTrue
import org.junit.Test
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.UpsertUserInfoUseCase
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * The start command (README, "Start the app"): starts the app as a user would, from the
 * application and the launcher activity of the manifest, follows the activities it starts and
 * prints what the screen it lands on holds. With -Dstart.profile=true a finished profile is saved
 * first, through the app's own graph. Skipped in the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        assumeTrue(System.getProperty("start.app") != null)
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        if (System.getProperty("start.profile") == "true") saveProfile()

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("No launcher activity in AndroidManifest.xml: nothing to start.")
            return
        }
        var activity: Activity? = null
        // Follows each activity the current one starts, a few hops at most.
        repeat(5) {
            val current = intent ?: return@repeat
            val component = current.component ?: return@repeat
            println("Starting ${component.className}")
            val type = try {
                @Suppress("UNCHECKED_CAST")
                Class.forName(component.className) as Class<out Activity>
            } catch (e: ClassNotFoundException) {
                println("${component.className} is not in the build yet: nothing more to start.")
                return
            }
            activity = Robolectric.buildActivity(type, current).setup().get()
            settle()
            intent = shadowOf(activity).nextStartedActivity?.let { Intent(it) }
        }
        val screen = activity ?: return
        println("Screen: ${screen.javaClass.name}")
        printVisible(screen.window.decorView, 0)
        // A free user's first screen may be the paywall: its first close shows the one-time
        // discount offer in its place, whose close goes home.
        repeat(3) {
            val close = closeButton(screen) ?: return
            println("Closing the paywall (its close button):")
            close.performClick()
            settle()
            printVisible(screen.window.decorView, 0)
        }
    }

    /** The shown paywall's close button: its view `close`, or its binding's `closeRight`. */
    private fun closeButton(screen: Activity): View? {
        screen.findViewById<View>(R.id.close)?.takeIf { it.isShown }?.let { return it }
        val paywall = (screen as? MainActivity)?.navHostFragment?.childFragmentManager?.primaryNavigationFragment ?: return null
        return runCatching {
            val binding = paywall.javaClass.getMethod("getBinding").invoke(paywall)
            binding.javaClass.getMethod("getCloseRight").invoke(binding) as View
        }.getOrNull()
    }

    /**
     * Lets the main looper and the app's background work run, with the clock moving on so timed
     * steps (the splash delay) complete.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
    }

    private fun saveProfile() {
        val app = RuntimeEnvironment.getApplication()
        val component = ((app as? GeneratedComponentManager<*>)?.generatedComponent()
            ?: IndexedFactory(app, 12).get()) as ApplicationComponent
        val userInfoManager = component.binding21.get() as UserInfoManager
        val today = AppUtils.startOfToday().timeInMillis
        runBlocking {
            UpsertUserInfoUseCase(userInfoManager)(
                UserInfo(
                    date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
                    weightStart = 62.0, weightCurrent = 62.0, weightGoal = 58.0, activity = UserActivity.Active,
                    belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.5, dietType = UserDietType.Normal,
                    foodAllergies = UserFoodAllergies.Allergens(emptyList()),
                ),
            )
        }
        println("Saved a finished profile.")
    }

    private fun printVisible(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val indent = "  ".repeat(depth.coerceAtMost(12))
        when (view) {
            is Button -> println("${indent}[button] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println("$indent${view.text}")
            else -> view.contentDescription?.let { if (it.isNotBlank()) println("$indent($it)") }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printVisible(view.getChildAt(i), depth + 1)
        }
    }
}
