/*
 * Shows a resumed app-open ad each time the whole process comes back to the foreground, and
 * refreshes remote config on a timer. The constructor registers for both per-activity callbacks
 * and process lifecycle events. Activity callbacks track the foreground activity, except while the
 * ad is SHOWING. They also collect resumed activities whose classes are not in listActivity, so
 * destroyAd can finish them. The process onStart then either loads config once for a splash
 * screen, or refreshes config when the interval has passed and shows the ad. setActivityName and
 * setSplashActivityName must be called first, because with empty lists no activity counts as app
 * or splash.
 */
package com.core.adslib.sdk.openbeta

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.core.adslib.sdk.admob.AppOpenAdUtils
import com.core.adslib.sdk.base.Ads
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.support.baselib.LoggerSync
import com.core.support.baselib.ResultListener

class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * Not updated while the ad is showing, so the ad's own activity never replaces the app screen
     * the ad was shown over.
     */
    private var currentActivity: Activity? = null
    /**
     * Starts at 0, so the first refresh check passes because the current time minus 0 is far above
     * any interval.
     */
    private var lastTimeRefreshAPI = 0L

    /**
     * App screens, matched by simple class name. Any resumed activity not listed here is treated
     * as ad-related.
     */
    private val listActivity = mutableListOf<Class<*>>()
    private val listSplashActivityStart = mutableListOf<Class<*>>()
    /**
     * Only used here to keep isShowedAd collecting. SupervisorJob keeps one failed child from
     * cancelling the scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * May hold one activity more than once, because every resume adds it again.
     */
    private val currentActivityAds: ArrayList<Activity> = ArrayList()

    /**
     * Although lazy, it is built during construction, because the isShowedAd initializer below
     * reads its state.
     */
    private val appOpenAdResumed by lazy {
        AppOpenAdUtils(
            "AppOpenResumed",
            AdsUtils.getAdmobAppOpenBeta(application).toList(),
            true
        )
    }
    var onLoadConfig: ResultListener? = null

    /**
     * Eagerly starts collecting at once, and reads false until the first state arrives.
     */
    private val isShowedAd = appOpenAdResumed.state.map {
        it is Ads.State.SHOWING
    }.stateIn(applicationScope, SharingStarted.Eagerly, false)

    private var isEnableShowSplashAdOpen = true
    private var isFirstOpenSplash = true

    /**
     * Registration happens in the constructor, so callbacks start with the first activity created
     * after this object exists.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun disableShowSplashAdOpen() {
        this.isEnableShowSplashAdOpen = false
    }

    fun enableShowSplashAdOpen() {
        this.isEnableShowSplashAdOpen = true
    }

    /**
     * Lets the next splash onStart load config again, and resets the shared count of shown
     * app-open ads.
     */
    fun clearDataBeforeInitSplash() {
        this.isFirstOpenSplash = true
        AppOpenAdUtils.countAppOpenShowed = 0
    }

    fun getAdResumed(): AppOpenAdUtils {
        return appOpenAdResumed
    }

    /**
     * Compares simple names only, so classes with the same name in different packages match.
     */
    private fun isActivityInApp(activity: Activity): Boolean {
        val name = activity.javaClass.simpleName
        listActivity.forEach {
            if (TextUtils.equals(name, it.simpleName)) {
                return true
            }
        }
        return false
    }

    /**
     * The reload setting is in units of ten minutes: a value of 3 gives 3 × 10 × 60 × 1000 =
     * 1,800,000 ms, which is 30 minutes.
     */
    private fun isAllowRefreshConfig(): Boolean {
        return (System.currentTimeMillis() - lastTimeRefreshAPI) > AdsUtils.getTimeReloadApi(
            AppContext.get().getContext()
        ) * 10L * 60 * 1000
    }

    /**
     * Returns false when no activity is known or no splash classes are registered.
     */
    private fun isSplashActivityName(): Boolean {
        if (currentActivity == null) {
            return false
        }
        if (listSplashActivityStart.isEmpty()) {
            return false
        }
        val name = currentActivity?.javaClass?.simpleName
        listSplashActivityStart.forEach {
            if (TextUtils.equals(name, it.simpleName)) {
                return true
            }
        }
        return false
    }

    /**
     * The timestamp is set before the null check, so the refresh window restarts even when no load
     * happens.
     */
    private fun scheduleLoadConfig() {
        lastTimeRefreshAPI = System.currentTimeMillis()
        currentActivity ?: return
        LoggerSync.loadConfig(currentActivity!!, object : ResultListener {
            override fun onErrorMessage() {
                onLoadConfig?.onErrorMessage()
            }

            override fun onSuccessMessage() {
                // On success, the new ad unit IDs from the fresh config are pushed into the ad
                // before listeners hear of it.
                appOpenAdResumed.updateAdsId(AdsUtils.getAdmobAppOpenBeta(application).toList())
                onLoadConfig?.onSuccessMessage()
            }
        })
    }

    /**
     * Appends without removing duplicates, and returns this so calls can be chained.
     */
    fun setActivityName(vararg clsArr: Class<*>): AppOpenManager {
        if (clsArr.isEmpty()) return this
        this.listActivity.addAll(clsArr.toList())
        return this
    }

    fun setSplashActivityName(vararg clsArr: Class<*>): AppOpenManager {
        if (clsArr.isEmpty()) return this
        this.listSplashActivityStart.addAll(clsArr.toList())
        return this
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        if (!isShowedAd.value) {
            currentActivity = activity
        }
    }

    /**
     * Does nothing unless an ad object exists. Otherwise it finishes every tracked non-app
     * activity, logging failures, then empties the list.
     */
    fun destroyAd() {
        val ad = appOpenAdResumed.ads
        if (ad == null) {
            return
        }
        currentActivityAds.forEach {
            try {
                it.finish()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        currentActivityAds.clear()
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowedAd.value) {
            currentActivity = activity
        }
        if (!isActivityInApp(activity)) {
            currentActivityAds.add(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Removes by identity, which clears every copy added by repeated resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivityAds.removeAll { it === activity }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * Runs when the process enters the foreground. A splash screen never gets the resumed ad, and
     * it loads config only on its first start since clearDataBeforeInitSplash was last called.
     * Other screens refresh config once the interval has passed, and then show the ad if enabled,
     * passing a lambda that loads the next ad.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        when {
            isSplashActivityName() -> {
                if (isFirstOpenSplash) {
                    scheduleLoadConfig()
                    isFirstOpenSplash = false
                }
                return
            }
            isAllowRefreshConfig() -> {
                scheduleLoadConfig()
            }
        }
        if (isEnableShowSplashAdOpen) {
            this.appOpenAdResumed.show(activity) {
                appOpenAdResumed.load(activity)
            }
        }
    }


    override fun onResume(owner: LifecycleOwner) {
    }
}
