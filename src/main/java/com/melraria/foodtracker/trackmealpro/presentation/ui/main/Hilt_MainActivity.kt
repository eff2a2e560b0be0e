/*
 * Gives MainActivity its injection plumbing. One ActivityComponentManager is built lazily per
 * instance and serves both generatedComponent() and the view-model factory, whose keys and builder
 * come from the ComponentModule entry point. onCreate gives the manager's SavedStateHandleHolder
 * the activity's creation extras when the application is itself a component manager. onDestroy
 * clears that holder.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main

import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import databinding.BindingBase
import app.di.ComponentModule
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity
import app.main.ActivityInjector

abstract class Hilt_MainActivity<T : BindingBase> : BaseFlowActivity<T>, GeneratedComponentManager<Any> {

    val componentLock = Any()

    /**
     * Volatile so that a thread which skips the lock in componentManager() still sees a fully
     * built manager.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    /**
     * Stays null when the application is not a GeneratedComponentManager, and then onDestroy has
     * nothing to clear.
     */
    var viewModelHolder: SavedStateHandleHolder? = null

    @JvmField
    var injected = false

    constructor() : super(2131558428) {
        // Because of this cast, only MainActivity can extend this class; any other subclass throws
        // ClassCastException while it is being constructed.
        addOnContextAvailableListener(ActivityInjector(this as MainActivity, 0))
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // The factory is rebuilt on every read, and the superclass factory is kept as the fallback
        // for view models outside the module's keys.
        val baseFactory = super.defaultViewModelProviderFactory

        val module = EntryPoints.get(this, ComponentModule::class.java).buildModule()

        val factories = module.keys
        val dependencies = module.builder

        return HiltViewModelFactory(factories, baseFactory, dependencies)
    }

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is bound only when the application itself is a component manager.
        if (application is GeneratedComponentManager<*>) {
            // Binds the retained component's holder to this activity's creation extras
            val holder = componentManager().savedStateHandleHolder
            viewModelHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(this.defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val viewModelHolder = viewModelHolder
        if (viewModelHolder != null) {
            viewModelHolder.clear()
        }
    }
}
