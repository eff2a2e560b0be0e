/*
 * Hosts the main navigation screen. It wires tab clicks, back presses, window insets, layout
 * changes and destination changes to helper objects, and forwards each billing callback (config,
 * model, response) to a view model as an event. On every open that is not a restart, it counts the
 * open in AppSession and Hawk, marks either day one or a pending rate prompt, and schedules daily
 * notifications. navigateToTab leads into requestNotificationPermission. That method either
 * records the granted permission and goes through the rate-prompt check to launchStartup, or shows
 * a permission dialog. A messaging broadcast receiver is registered only between onStart and
 * onStop.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main

import androidx.core.view.ViewCompat
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.core.content.ContextCompat
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.BlurBindingBase
import app.main.ReportCallback
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.FirebaseMessagingReceiver
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.core.adslib.sdk.admob.InterstitialAdUtils
import com.core.adslib.sdk.cache.AdCacheManager
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.iap.inapp.model.IAPResponse
import com.orhanobut.hawk.Hawk
import app.ui.helpers.setSafeOnClickListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.util.LifecycleScopeUtil
import app.main.MainActivityResultHandler
import app.main.LaunchCoroutine
import app.main.LoadingViewModel
import app.main.MainActivityThunk
import app.main.MainNavClickListener
import app.main.MainScreenListener
import app.main.MainViewModel
import app.main.NavDestinationHandler
import app.main.ObserveStateCoroutine
import app.main.MainEvent
import app.main.TutorialCheckCoroutine
import app.notification2.NotificationHelper
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.dialog.RequestNotificationDialog
import purchase.CountdownTypeFirst
import purchase.CountdownTypeSecond
import purchase.DiscountTimeLoaded
import app.discount.HomeViewModelHolder
import purchase.IapConfigLoaded
import purchase.IapModelLoaded
import purchase.IapResponseLoaded
import app.discount.ProfileViewModel
import app.discount.TimeCountdownState
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.rate.RateDialogFragment
import session.AppSession
import app.notification2.ScheduleDailyNotificationsJob
import app.tracker.mealpage.AppUtils
import app.tutorial.TutorialViewModel
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.hideView
import app.ui.helpers.navigateFromNavHost
import app.ui.helpers.showView
import app.ui.helpers.BrowserLauncher

class MainActivity : Hilt_MainActivity<BlurBindingBase>() {

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun navigateWithTheme(activity: MainActivity) {
            // The countdown state must be a TimeCountdownState whose type is one of the two
            // countdown types. Any other type throws NoWhenBranchMatchedException, and any other
            // state class throws ClassCastException.
            val themeResId = when ((activity.discountViewModel.countdownHolder.countdownFlow.value as TimeCountdownState).type) {
                CountdownTypeFirst -> activity.themeResId
                CountdownTypeSecond -> activity.themeResId
                else -> throw NoWhenBranchMatchedException()
            }

            val builder = NavOptions.Builder()
            builder.applyNavAnimations()
            navigateFromNavHost(activity.navHostFragment, themeResId, builder.build())
        }

        /** Closes the scan loading screen, back to the screen that opened it. */
        @JvmStatic
        fun closeScanLoading(activity: MainActivity) {
            // inclusive = true pops scanLoadingFragment itself along with everything above it; if
            // that fragment is not on the back stack, nothing is popped.
            activity.navHostFragment.navController.popBackStack(R.id.scanLoadingFragment, true)
        }

        // Returns whether the rating dialog was shown
        @JvmStatic
        fun showRateDialog(activity: MainActivity, onRated: MainActivityThunk? = null, fromSetting: Boolean = false): Boolean {
            // Opening from settings ignores the stored flag, so the dialog always shows there.
            // Otherwise a stored KEY_IS_RATED of true suppresses the dialog and the method returns
            // false.
            val isRated = if (fromSetting) false else Hawk.get("KEY_IS_RATED", false) as Boolean

            if (isRated) {
                return false
            }

            val bundle = Bundle().apply {
                putBoolean("FROM_SETTING", fromSetting)
            }
            val fragment = RateDialogFragment().apply {
                arguments = bundle
                // Both actions wrap the same onRated thunk and are told apart only by the second
                // argument.
                onPrimaryAction = ReportCallback(onRated, 1)
                onSecondaryAction = ReportCallback(onRated, 2)
            }
            val manager = activity.supportFragmentManager
            fragment.showDialog(manager)

            return true
        }
    }

    /** Opens the paywall theme, as the companion's navigateWithTheme(activity) does. */
    fun navigateWithTheme() = navigateWithTheme(this)

    /**
     * Each view model is scoped to this activity and created through
     * defaultViewModelProviderFactory, which is the Hilt factory built in the superclass.
     */
    val discountViewModel: ProfileViewModel by viewModels()
    val mainViewModel: LoadingViewModel by viewModels()
    val iapViewModel: HomeViewModelHolder by viewModels()
    val appViewModel: TutorialViewModel by viewModels()
    val notificationViewModel: MainViewModel by viewModels()

    /**
     * The cast on each read of navHostFragment and flowController trusts the thunk to return that
     * exact type; a different type throws ClassCastException.
     */
    val navHostFragmentLazy = lazy(MainActivityThunk(this, 1))

    val navHostFragment: NavHostFragment
        get() = navHostFragmentLazy.value as NavHostFragment

    val flowControllerLazy = lazy(MainActivityThunk(this, 7))

    val flowController: NavController
        get() = flowControllerLazy.value as NavController

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts reach it only while the
     * activity is started.
     */
    val messagingReceiver = FirebaseMessagingReceiver()

    override fun getIapConfig(flowConfig: FlowConfig?) {
        super.getIapConfig(flowConfig)
        iapViewModel.sendEvent(IapConfigLoaded(flowConfig))
        // The banner shows only when the features flag is true and initBannerHome returns true. A
        // null config, a false flag, or a false or null load result all hide it.
        if (flowConfig?.iapConfig?.iap_show_features_dialog == true) {
            val isLoaded = AdCacheManager.initBannerHome(this, binding.layoutBannerIap)
            if (isLoaded == true) {
                binding.layoutBannerIap.showView()
            } else {
                binding.layoutBannerIap.hideView()
            }
        } else {
            binding.layoutBannerIap.hideView()
        }
    }

    override fun getIapModel(iapModel: IAPModel?) {
        super.getIapModel(iapModel)
        // A null model returns early through the elvis operator, so no event is sent at all;
        // config and response forward null instead.
        iapViewModel.sendEvent(IapModelLoaded(iapModel ?: return))
    }

    override fun getIapResponse(iapResponse: IAPResponse?) {
        super.getIapResponse(iapResponse)
        iapViewModel.sendEvent(IapResponseLoaded(iapResponse))
        // An active response restarts the app at SplashActivity in a new, cleared task and
        // finishes this activity. Inside apply, startActivity(this) passes the Intent, while
        // finish() resolves to the activity.
        if (iapResponse?.active == true) {
            Intent(this, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                startActivity(this)
                finish()
            }
        }
    }

    override fun isSplashScreen(): Boolean = false

    /**
     * Both flags are tri-state and are set only from null, in restoreInstanceState;
     * checkRatePromptThenStart consumes ratePromptPending.
     */
    var dayOneStarted: Boolean? = null
    var ratePromptPending: Boolean? = null

    override fun initObservers() {
        // The lazy hands back the same listener instance that onDestroy removes, so the add and
        // the removal match.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListenerLazy.value as ViewTreeObserver.OnGlobalLayoutListener
        )

        // Back presses go to MainActivityResultHandler together with the callback itself.
        onBackPressedDispatcher.addCallback(this) { MainActivityResultHandler(this@MainActivity, 0)(this) }

        // The four clickable views share MainNavClickListener and are told apart by the index, 0
        // through 3.
        binding.home.setSafeOnClickListener(MainNavClickListener(this, 0))

        binding.report.setSafeOnClickListener(MainNavClickListener(this, 1))

        binding.goals.setSafeOnClickListener(MainNavClickListener(this, 2))

        binding.includedBinding.root.setSafeOnClickListener(MainNavClickListener(this, 3))
    }

    override fun initAds() {
        LifecycleScopeUtil.launchRepeating(this, ObserveStateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MainScreenListener(this))
    }

    override fun initCallbacks() {
        // If the config has not loaded yet, any null link in the chain makes the event carry a
        // null discount time.
        discountViewModel.sendEvent(DiscountTimeLoaded(iapViewModel.configHolder.configFlow.value?.iapConfig?.iap_time_discount))
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)

        // When KEY_RESTART_MAIN is true, counting, the day-one and rate flags, and scheduling are
        // all skipped, but the repeating coroutine and the destination listener below are still
        // set up.
        val isRestart = intent?.getBooleanExtra("KEY_RESTART_MAIN", false) ?: false

        if (!isRestart) {

            // The count is read before it is incremented below. A value of 1 stores the start of
            // today both in AppSession and under TIME_START_DAY; a value of 2 arms the rate prompt
            // instead.
            if (AppSession.currentOpenMainCount() == 1) {
                App.debugMode
                AppSession.dayStartMillis = AppUtils.startOfToday().timeInMillis
                Hawk.put("TIME_START_DAY", AppSession.dayStartMillis)
                if (dayOneStarted == null) {
                    dayOneStarted = true
                }
            } else if (AppSession.currentOpenMainCount() == 2) {
                if (ratePromptPending == null) {
                    ratePromptPending = true
                }
            }

            // When the in-memory count is null, the stored value is used, with 1 as the default.
            // For example, a stored 3 becomes 4; with nothing stored, 1 + 1 = 2 is saved.
            AppSession.openMainCount = (AppSession.openMainCount ?: Hawk.get("COUNT_OPEN_MAIN", 1) as Int) + 1
            Hawk.put("COUNT_OPEN_MAIN", AppSession.openMainCount)
            // Arms the daily reminders (an alarm and a worker each) on every counted open; each one
            // checks the open count, permission and switches when it fires.
            lifecycleScope.launch { ScheduleDailyNotificationsJob(applicationContext).schedule() }
        }

        LifecycleScopeUtil.launchRepeating(this, LaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // A new listener is added on each call, so the number of listeners depends on how often
        // restoreInstanceState runs.
        flowController.addOnDestinationChangedListener(NavDestinationHandler(this, 0))
    }

    override fun initData() {
        // The lazy may yield null, and in that case no interstitial is loaded.
        val interstitialAd = interstitialAdLazy.value as InterstitialAdUtils?
        if (interstitialAd != null) {
            interstitialAd.load(this)
        }
    }

    val bannerAdLoaderLazy = lazy(MainActivityThunk(this, 8))

    val shouldShowDialog = lazy(MainActivityThunk(this, 9))

    val feedbackHelperLazy = lazy(MainActivityThunk(this, 10))

    val interstitialAdLazy = lazy(MainActivityThunk(this, 11))

    val globalLayoutListenerLazy = lazy(MainActivityThunk(this, 12))

    /**
     * The launcher is registered in a field initializer, so it exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainScreenListener(this))

    override fun onDestroy() {
        // Reading the lazy here creates the listener if initObservers never did, so removal always
        // has an instance.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListenerLazy.value as ViewTreeObserver.OnGlobalLayoutListener
        )
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        try {
            // A registration failure is only printed, so the activity keeps running without the
            // receiver; onStop tolerates unregistering a receiver that was never registered in the
            // same way.
            ContextCompat.registerReceiver(
                this,
                messagingReceiver,
                IntentFilter("com.melraria.foodtracker.trackmealpro.ACTION_MESSAGING"),
                4
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onStop() {
        try {
            unregisterReceiver(messagingReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onStop()
    }

    /** Opens destinationId of the main graph with the default screen animations. */
    fun navigateTo(destinationId: Int) {
        val builder = NavOptions.Builder()
        builder.applyNavAnimations()
        navigateFromNavHost(navHostFragment, destinationId, builder.build())
    }

    /** Opens the privacy policy page. */
    fun openPrivacyPolicy() {
        BrowserLauncher.openUrl(this, "https://privacy.example/home")
    }

    /** Opens Google Play's help on cancelling and refunding a subscription. */
    fun openRefundPolicy() {
        BrowserLauncher.openUrl(this, "https://support.google.com/googleplay/answer/2479637")
    }

    fun launchStartup() {
        lifecycleScope.launch { TutorialCheckCoroutine(this@MainActivity).run() }
    }

    fun navigateToTab(tabID: Int) {
        // With no fragment back stack (the screen is the first one shown) home is opened in its
        // place; otherwise the screen is popped. The permission flow follows in both cases.
        if (navHostFragment.childFragmentManager.backStackEntryCount == 0) {
            // popUpTo(tabID, true) removes the tabID destination together with everything above it
            // before loewnser is opened.
            navigateFromNavHost(
                navHostFragment, R.id.loewnser,
                NavOptions.Builder().setPopUpTo(tabID, true).build()
            )
            requestNotificationPermission()
        } else {
            flowController.popBackStack()
            requestNotificationPermission()
        }
    }

    // Navigation destination for the configured IAP theme type (its getter is renamed on the JVM:
    // ContextThemeWrapper already has a getThemeResId()).
    @get:JvmName("iapThemeResId")
    val themeResId: Int
        get() = when (iapViewModel.configHolder.configFlow.value?.iapConfig?.iap_theme_type) {
            1 -> R.id.iapTheme1Fragment
            2 -> R.id.iapTheme2Fragment
            3 -> R.id.iapTheme3Fragment
            4 -> R.id.iapTheme4Fragment
            5 -> R.id.iapTheme5Fragment
            else -> R.id.iapTheme1Fragment
        }

    fun requestNotificationPermission() {
        // A restarted main screen returns here with no dialog, no rate prompt and no startup.
        val isRestart = intent?.getBooleanExtra("KEY_RESTART_MAIN", false) ?: false

        if (isRestart) {
            return
        }
        if (NotificationHelper.hasNotificationPermission(this)) {
            // Notification permission is already granted
            notificationViewModel.onEvent(MainEvent.NotificationPermissionGranted)
            if (NotificationHelper.hasNotificationPermission(this)) {
                if (Hawk.get("KEY_NOTIFICATION_STATUS", true) as Boolean) {
                    Hawk.put("KEY_NOTIFICATION_STATUS", true)
                }
            }

            checkRatePromptThenStart()
        } else {
            // The dialog's settings and cancel callbacks run thunks bound to this activity, so the
            // flow continues from there instead of reaching checkRatePromptThenStart.
            val dialog = RequestNotificationDialog().apply {
                settingCallback = { MainActivityThunk(this@MainActivity, 13)() }
                cancelCallback = { MainActivityThunk(this@MainActivity, 0)() }
            }
            dialog.showDialog(supportFragmentManager)
        }
    }

    fun showInterstitialThen(action: () -> Unit) {
        // With no interstitial, action runs at once. Otherwise action is handed both to showInter
        // and to the dismiss listener.
        val interstitialAd = interstitialAdLazy.value as InterstitialAdUtils?
        if (interstitialAd == null) {
            action()
        } else {
            with(AdCacheManager) { interstitialAd.showInter(this@MainActivity, false, action) }
            interstitialAd.setOnDismissAd(action)
        }
    }

    fun checkRatePromptThenStart() {
        // The prompt is consumed once: the flag drops to false before the dialog is tried. If the
        // dialog is not shown (already rated), startup runs directly. If it is shown, continuing
        // is left to the thunk passed as onRated.
        if (ratePromptPending == true) {
            ratePromptPending = false
            if (!showRateDialog(this, MainActivityThunk(this, 2))) {
                launchStartup()
            }
        } else {
            launchStartup()
        }
    }
}
