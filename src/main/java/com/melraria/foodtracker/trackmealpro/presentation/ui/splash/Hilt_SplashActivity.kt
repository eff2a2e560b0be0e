package com.melraria.foodtracker.trackmealpro.presentation.ui.splash

import provider.BillingConfig

import state.AppDependencies

import databinding.BindingBase

import common.ComponentBuilder
import common.FactoryConfig

import app.main.ActivityInjector

import factories.ActivityEntryPoint
import factories.KeyedViewModelFactory
import factories.RetainedComponentFactory

import di.EntryPointImpl

import keys.ViewModelKeys

import reflection.ClassNames

import componentowner.ComponentManagerOwner

import app.di3.ActivityComponentManager
import components.ActivityComponentViewModel

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity
import com.facebook.appevents.i_2

abstract class Hilt_SplashActivity<T : BindingBase> : BaseFlowActivity<T>(R.layout.activity_splash),
    ComponentManagerOwner {

    var savedStateHandleHolder: AppDependencies? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Object()
    var injected: Boolean = false

    init {
        // Context-available listeners run inside super.onCreate, so injection completes before any
        // code after that call in onCreate.
        addOnContextAvailableListener(ActivityInjector(this as SplashActivity, 1))
    }

    final override fun generatedComponent(): Any {
        return componentManagerInstance().generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val factoryConfig: FactoryConfig =
            (i_2.j(ActivityEntryPoint::class.java, this) as EntryPointImpl).getFactoryConfig()
        // Fails fast when no default factory is available
        defaultViewModelProviderFactory.javaClass
        val componentBuilder = factoryConfig.builder as ComponentBuilder
        val viewModelKeys = factoryConfig.keys as ViewModelKeys
        return KeyedViewModelFactory(viewModelKeys, defaultViewModelProviderFactory, componentBuilder)
    }

    /**
     * Double-checked locking creates at most one ActivityComponentManager.
     */
    fun componentManagerInstance(): ActivityComponentManager {
        return componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentManagerOwner) {
            val retainedManager = componentManagerInstance().parent as ActivityComponentManager
            val owner: ComponentActivity = retainedManager.activity
            val factoryActivity = retainedManager.parent as ComponentActivity
            val factory = RetainedComponentFactory(factoryActivity, 1)
            val provider = BillingConfig(
                owner.viewModelStore,
                factory,
                owner.defaultViewModelCreationExtras
            )
            val modelClass = ActivityComponentViewModel::class
            val canonicalName = ClassNames.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This key has the same form ViewModelProvider uses for a default get, so this returns
            // the same retained instance as a plain lookup of ActivityComponentViewModel.
            val holder = (provider.getViewModel(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                modelClass
            ) as ActivityComponentViewModel).holder
            savedStateHandleHolder = holder
            // The holder outlives configuration changes, so extras are set only when absent; the
            // first creation's extras are kept.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Drops the extras so the retained holder does not keep this activity's extras after it is
        // destroyed.
        savedStateHandleHolder?.extras = null
    }
}
