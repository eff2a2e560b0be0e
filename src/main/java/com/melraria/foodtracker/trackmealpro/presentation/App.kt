package com.melraria.foodtracker.trackmealpro.presentation

import app.viewdrag.ViewDragCallback
import androidx.lifecycle.K_2
import com.orhanobut.hawk.NoEncryption
import app.notification.LazyInitializer
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.core.adslib.sdk.iap.app.base.BaseOpenApplication
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.orhanobut.hawk.Hawk
import common.IndexedFactory
import components.ComponentManagerOwner
import app.notification2.RemoteConfigFetcher
import app.di3.ComponentManager
import startup.FragmentAction
import startup.SaveMealFoodsCoroutine
import app.ui.binding.ConstraintFrameBinding

class App : BaseOpenApplication(), ComponentManagerOwner {
    @JvmField
    var initialized = false

    companion object {
        @JvmField
        var debugMode : Boolean = false
    }

    @JvmField
    val lazyComponent = ComponentManager(IndexedFactory(this, 12))

    override fun getComponent(): Any = lazyComponent.get()

    /**
     * Runs the component setup at most once per instance, but super.onCreate() sits outside the
     * guard and runs on every call.
     */
    fun initializeOnce() {
        if (!this.initialized) {
            this.initialized = true
            // Resolving the component here builds it on first start; the cast throws if it is not
            // a SaveMealFoodsCoroutine.
            val executor = lazyComponent.get() as SaveMealFoodsCoroutine
        }
        super.onCreate()
    }
    override fun onCreate() {
        // Reset the storage facade, then rebuild it from the application context
        Hawk.destroy()
        // The facade must be rebuilt before initializeOnce and the later steps run. Values are
        // stored unencrypted: the Conceal library Hawk encrypts with by default is not served.
        val builder = Hawk.init(applicationContext)
        builder.setEncryption(NoEncryption())
        builder.build()
        AdsUtils.isTest = false
        AdsUtils.isToast = false
        ViewDragCallback.useInternalLogger = false
        initializeOnce()
        RemoteConfigFetcher.fetchConfig(LazyInitializer(5))
        K_2.k.h.a(FragmentAction(this, 0))
        // The activity names are set only when the base class has created appOpenManager.
        if (appOpenManager != null) {
            appOpenManager?.setSplashActivityName(SplashActivity::class.java)
            appOpenManager?.setActivityName(SplashActivity::class.java, MainActivity::class.java)
        }
    }
}
