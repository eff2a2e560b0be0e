/*
 * Runs the splash screen. restoreInstanceState starts SplashStartupCoroutine, initData resets the
 * ad timing and the session start, and getIapConfig decides goToIapFirst from the flow config and
 * the stored open count. Leaving the splash goes through navigateNext, which waits on a deferred
 * answer and then either navigates to the welcome destination or calls navigateToMain.
 * navigateToMain starts MainActivity with a KEY_GO_TO_IAP_FIRST extra and finishes the task's
 * activities.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash

import app.ui.binding.SingleContainerBinding

import splashlogic.SplashLazyInit
import splashlogic.SplashOwnerLambda
import splashlogic.SplashViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import splashlogic.SplashStartupCoroutine

import app.util.LifecycleScopeUtil

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelLazy

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.core.adslib.sdk.admob.ConstantAds
import com.core.adslib.sdk.iap.app.base.BaseOpenApplication
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.orhanobut.hawk.Hawk

import session.AppSession

@SuppressLint("CustomSplashScreen")
open class SplashActivity : Hilt_SplashActivity<SingleContainerBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    var goToIapFirst = false

    /**
     * navigateNext reads primaryLazy as a NavController and secondaryLazy as a
     * CompletableDeferred<Boolean>, so these initializers must produce those types or the casts
     * throw.
     */
    val primaryLazy = lazy(SplashLazyInit(this, 0))

    val secondaryLazy = lazy(SplashLazyInit(this, 1))

    val splashViewModel: ViewModelLazy<SplashViewModel>

    /**
     * ViewModelLazy takes the store, factory and extras producers in that order, so the lambdas
     * with indices 1, 0 and 2 fill those roles.
     */
    init {
        val factoryProducer = SplashOwnerLambda<ViewModelProvider.Factory>(this, 0)
        splashViewModel = ViewModelLazy(
            SplashViewModel::class,
            SplashOwnerLambda(this, 1),
            factoryProducer,
            SplashOwnerLambda(this, 2)
        )
    }

    // The app-open ad of the splash, null when no app-open manager exists.
    val appOpenAd = lazy { BaseOpenApplication.appOpenManager?.getAdResumed() }

    val showSplashAd = true

    /**
     * The splash goes on without its ad when the splash ad is off.
     */
    val shouldSkipAd: Boolean
        get() = !showSplashAd

    /**
     * Leaves the splash once the startup check has answered: to the onboarding's first screen while
     * no profile exists, else to the main screen.
     */
    fun navigateNext(flag: Boolean) {
        // await suspends until the deferred is completed elsewhere, so a call made before that
        // only queues the navigation in lifecycleScope.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            if ((secondaryLazy.value as CompletableDeferred<Boolean>).await()) {
                (primaryLazy.value as NavController).navigate(R.id.action_splashFragment_to_welcomeFragment)
            } else {
                navigateToMain(flag)
            }
        }
    }

    final override fun getIapConfig(config: FlowConfig?) {
        super.getIapConfig(config)
        // A null config or iapConfig gives false. Example: with iap_count_app_open of 3 and a
        // stored count of 3, goToIapFirst becomes true; with nothing stored, the default of 1 is
        // compared instead.
        goToIapFirst = config?.iapConfig?.let {
            // The count is read from the stored "COUNT_OPEN_MAIN" value once, then cached in
            // AppSession so later calls skip the lookup.
            it.iap_count_app_open == (AppSession.openMainCount ?: run {
                AppSession.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1) as Int?
                (Hawk.get("COUNT_OPEN_MAIN", 1) as Number).toInt()
            })
        } ?: false
    }

    final override fun isSplashScreen(): Boolean = true

    final override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)

        LifecycleScopeUtil.launchForActivity(this, SplashStartupCoroutine(this, null))
    }

    final override fun initData() {
        AdsUtils.checkTimeResetIfNeed(this)

        BaseOpenApplication.appOpenManager?.clearDataBeforeInitSplash()

        ConstantAds.lastTimeSessionStartApp = System.currentTimeMillis()
    }

    fun navigateToMain(flag: Boolean) = startActivity(
        Intent(this, MainActivity::class.java).apply {
            // When flag is false the extra is always true; when flag is true it carries
            // goToIapFirst.
            putExtra(
                "KEY_GO_TO_IAP_FIRST",
                if (!flag) true else goToIapFirst
            )
        },
        ActivityOptions.makeCustomAnimation(this, R.anim.hold_out, R.anim.main_in).toBundle()
    ).run {
        // finishAffinity closes this activity and those below it in the task, so pressing back in
        // MainActivity does not return to the splash.
        finishAffinity()
    }
}
