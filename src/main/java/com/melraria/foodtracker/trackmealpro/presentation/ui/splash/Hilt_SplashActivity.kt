/*
 * Hilt base for the splash activity. It builds an ActivityComponentManager lazily behind a lock
 * and registers an ActivityInjector at construction, so injection runs once a context is
 * available. It also supplies a HiltViewModelFactory built from the component's keys and builder.
 * In onCreate it keeps the manager's SavedStateHandleHolder, filling in the extras when the holder
 * is invalid, and onDestroy clears it.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash

import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import databinding.BindingBase

import app.di.ComponentModule

import app.main.ActivityInjector

import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity

abstract class Hilt_SplashActivity<T : BindingBase> : BaseFlowActivity<T>(R.layout.activity_splash),
    GeneratedComponentManager<Any> {

    var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Object()
    @JvmField
    var injected: Boolean = false

    init {
        // The cast means every subclass must be a SplashActivity, or construction throws
        // ClassCastException.
        addOnContextAvailableListener(ActivityInjector(this as SplashActivity, 1))
    }

    final override fun generatedComponent(): Any {
        return componentManagerInstance().generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        val factoryConfig = EntryPoints.get(this, ComponentModule::class.java).buildModule()
        val componentBuilder = factoryConfig.builder
        val viewModelKeys = factoryConfig.keys
        return HiltViewModelFactory(viewModelKeys, defaultViewModelProviderFactory, componentBuilder)
    }

    fun componentManagerInstance(): ActivityComponentManager {
        // Double-checked: the inner check under the lock keeps two threads from each creating a
        // manager.
        return componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is taken only when the application hosts a Hilt component; otherwise it stays
        // null and onDestroy skips the clear.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManagerInstance().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
