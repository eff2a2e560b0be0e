package com.melraria.foodtracker.trackmealpro.presentation

import app.viewdrag.ViewDragCallback
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.orhanobut.hawk.HawkStart
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.core.adslib.sdk.iap.app.base.BaseOpenApplication
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.orhanobut.hawk.Hawk
import common.IndexedFactory
import dagger.hilt.internal.GeneratedComponentManager
import app.notification2.RemoteConfigFetcher
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import startup.FragmentAction
import app.di.ComponentRoot
import app.ui.binding.ConstraintFrameBinding

class App : BaseOpenApplication(), GeneratedComponentManager<Any>, Configuration.Provider {
    @JvmField
    var initialized = false

    companion object {
        @JvmField
        var debugMode : Boolean = false

        /**
         * Whether one of the app's activities is started; kept by the process lifecycle observer.
         */
        @JvmField
        var isAppForeground: Boolean = false
    }

    @JvmField
    val lazyComponent = ApplicationComponentManager(IndexedFactory(this, 12))

    override fun generatedComponent(): Any = lazyComponent.generatedComponent()

    /** WorkManager's set-up where it starts on first use (the reminders' workers, default factory). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Runs the component setup at most once per instance, but super.onCreate() sits outside the
     * guard and runs on every call.
     */
    fun initializeOnce() {
        if (!this.initialized) {
            this.initialized = true
            // Resolving the component here builds it on first start; the cast throws if it is not
            // a ComponentRoot.
            val executor = lazyComponent.generatedComponent() as ComponentRoot
        }
        super.onCreate()
    }
    override fun onCreate() {
        // Reset the storage facade, then rebuild it from the application context
        HawkStart.reset()
        // The facade must be rebuilt before initializeOnce and the later steps run. Values are
        // stored unencrypted: the Conceal library Hawk encrypts with by default is not served.
        HawkStart.build(applicationContext)
        AdsUtils.isTest = false
        AdsUtils.isToast = false
        ViewDragCallback.useInternalLogger = false
        initializeOnce()
        // LazyInitializer(5), the callback given here, is its no-op branch.
        RemoteConfigFetcher.fetchConfig {}
        ProcessLifecycleOwner.get().lifecycle.addObserver(FragmentAction(this, 0))
        // The activity names are set only when the base class has created appOpenManager.
        if (appOpenManager != null) {
            appOpenManager?.setSplashActivityName(SplashActivity::class.java)
            appOpenManager?.setActivityName(SplashActivity::class.java, MainActivity::class.java)
        }
    }
}
