/*
 * Gathers many small actions of the main activity into one zero-argument function, picked by kind.
 * Kinds that only act return Unit. The other kinds return a value: the nav host fragment, its
 * controller, a boolean read from the launch intent, the start screen, the interstitial init
 * result or a new keyboard listener. Kinds 4 to 6 switch the bottom tabs and 13 opens notification
 * settings. Kind 14 and the fallback move the add-food tutorial, and the fallback also records a
 * food at the start of today.
 */
package app.main

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.analytics.logEvent
import app.notification2.NotificationHelper
import app.tracker.mealpage.AppUtils
import app.tutorial.AddFoodEvents
import app.tutorial.FabStateIdle
import app.tutorial.SetTutorialAddFood
import app.tutorial.TutorialViewModel
import app.ui.helpers.navigateFromNavHost
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.core.adslib.sdk.cache.AdCacheManager
import com.core.adslib.sdk.nonecopy.AdsUtils

/**
 * An unknown kind falls through to the add-food branch rather than failing.
 */
class MainActivityThunk(val activity: MainActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Logs that notification permission was cancelled from the settings dialog, then
            // continues startup through the rate check.
            0 -> {
                logEvent(
                    bundleOf("noti_status" to "Cancel", "noti_from" to "Setting Dialog"),
                    "dialog_notification_permission"
                )
                activity.checkRatePromptThenStart()
                return Unit
            }
            1 -> {
                // Requires nav_host_fragment_container to hold a NavHostFragment; otherwise the
                // cast throws.
                return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            }
            2 -> {
                activity.launchStartup()
                return Unit
            }
            3 -> {
                return activity.finish()
            }
            4 -> {
                // setPopUpTo with inclusive true removes any existing stats entry before
                // navigating, so repeated tab taps keep one copy on the stack. Kinds 5 and 6 do
                // the same for the main and profile tabs.
                navigateFromNavHost(activity.navHostFragment,
                    R.id.fragment_stats,
                    NavOptions.Builder().setPopUpTo(R.id.fragment_stats, true).build()
                )
                return Unit
            }
            5 -> {
                navigateFromNavHost(activity.navHostFragment,
                    R.id.fragment_main,
                    NavOptions.Builder().setPopUpTo(R.id.fragment_main, true).build()
                )
                return Unit
            }
            6 -> {
                navigateFromNavHost(activity.navHostFragment,
                    R.id.fragment_profile,
                    NavOptions.Builder().setPopUpTo(R.id.fragment_profile, true).build()
                )
                return Unit
            }
            7 -> {
                return activity.navHostFragment.navController
            }
            8 -> {
                // True only for a non-premium user whose launch intent carries KEY_GO_TO_IAP_FIRST
                // as true. Example: non-premium with the extra true gives !(false || false), which
                // is true. A missing intent or extra gives false.
                return !(AdsUtils.isPremium(activity) ||
                        ((activity.intent)?.getBooleanExtra("KEY_GO_TO_IAP_FIRST", false) != true))
            }
            9 -> {
                // A missing intent or extra reads as false.
                return (activity.intent)?.getBooleanExtra("KEY_GO_TO_WATER_FROM_NOTIFICATION", false) == true
            }
            10 -> {
                // Picks the start screen. The add-food screen from a notification wins unless the
                // activity is restarting. Next comes the IAP screen if bannerAdLoaderLazy holds
                // true, and otherwise the home screen.
                val KEY_RESTART_MAIN = (
                    activity.intent)?.let {
                    it.getBooleanExtra("KEY_RESTART_MAIN", false)
                } == true
                val KEY_ADD_FOOD_FROM_NOTIFICATION =
                    activity.intent?.getParcelableExtra<LanmeTix>("KEY_ADD_FOOD_FROM_NOTIFICATION")
                return if (KEY_RESTART_MAIN.not() && KEY_ADD_FOOD_FROM_NOTIFICATION != null) {
                    val addFoodFromNotification = AddFoodScreen.instance
                    // The shared instance's args are overwritten on every call with the
                    // notification's meal under MEAL_MODE_KEY.
                    addFoodFromNotification.args = bundleOf(Pair("MEAL_MODE_KEY", KEY_ADD_FOOD_FROM_NOTIFICATION))
                    addFoodFromNotification
                } else if (activity.bannerAdLoaderLazy.value as Boolean) {
                    IapScreen(activity.themeResId)
                } else {
                    HomeScreen.instance
                }
            }
            11 -> {
                return AdCacheManager.initInterHome(activity)
            }
            12 -> {
                // Each call builds a new listener and does not register it anywhere.
                return KeyboardVisibilityListener(activity)
            }
            13 -> {
                // Any exception from building or launching the settings intent is printed and
                // dropped, so this kind still returns Unit.
                try {
                    val intent = NotificationHelper.createNotificationSettingsIntent(activity)
                    activity.permissionLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            14 -> {
                val appViewModel = activity.appViewModel
                appViewModel.sendEvent(SetTutorialAddFood(AddFoodEvents))
                return Unit
            }
            else -> {
                // Adds a food stamped with the start of today, then returns the tutorial's fab
                // state to idle.
                activity.notificationViewModel.onEvent(
                    MainEvent.AddFood(AppUtils.startOfToday().timeInMillis)
                )
                val appViewModel1 = activity.appViewModel
                appViewModel1.sendEvent(SetTutorialAddFood(FabStateIdle))
                return Unit
            }
        }
    }

}
