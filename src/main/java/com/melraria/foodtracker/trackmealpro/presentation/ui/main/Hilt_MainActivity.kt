package com.melraria.foodtracker.trackmealpro.presentation.ui.main

import D1.q_2
import K0.d_2
import M1.l
import Qa.a_2
import Qa.f_2
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import appcomponent.ActivityComponentImpl
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity
import com.facebook.appevents.i_2
import com.xtreme.modding.codes.cdialog.XtremeDialog
import app.main.ActivityInjector

/**
 * Base for MainActivity that owns its component manager and binds a retained holder to this
 * activity's view-model creation extras.
 */
abstract class Hilt_MainActivity<T : d_2> : BaseFlowActivity<T>, Ta.b_2 {

    val componentLock = Any()

    @Volatile
    var componentManager: Ra.b_2? = null

    var viewModelHolder: q_2? = null

    var injected = false

    /**
     * The injection listener is registered in the constructor so it runs once a context is
     * available, before onCreate continues.
     */
    constructor() : super(2131558428) {
        addOnContextAvailableListener(ActivityInjector(this as MainActivity, 0))
    }

    final override fun a(): Any {
        return componentManager().a()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val baseFactory = super.getDefaultViewModelProviderFactory()

        val module = (i_2.j(a_2::class.java, this) as ActivityComponentImpl).buildModule()

        val factories = module.c as Ua.b_2
        val dependencies = module.d as l

        return f_2(factories, baseFactory, dependencies)
    }

    /**
     * Double-checked locking creates the manager at most once. The volatile field lets the
     * unlocked first check see a fully built instance.
     */
    fun componentManager(): Ra.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = Ra.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        XtremeDialog.sD(this)
        super.onCreate(savedInstanceState)
        // The holder is bound only when the application itself implements Ta.b_2.
        if (application is Ta.b_2) {
            // Binds the retained component's holder to this activity's creation extras
            val retainedManager = componentManager().f as Ra.b_2
            val owner = retainedManager.d
            val activity = retainedManager.f as ComponentActivity
            val factory = Qa.d_2(activity, 1)
            val holder = ViewModelProvider(owner, factory)[Ra.d_2::class.java].c
            viewModelHolder = holder
            // Extras are filled only when the holder has none. onDestroy clears them, so each new
            // instance supplies its own.
            if (holder.c == null) {
                holder.c = this.defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val viewModelHolder = viewModelHolder
        if (viewModelHolder != null) {
            // Drops this activity's extras from the retained holder so it does not keep them after
            // destroy.
            viewModelHolder.c = null
        }
    }
}
