/*
 * Hosts an onboarding page with no view model or adapter, only the inherited binding setup plus
 * Hilt plumbing. Attaching builds a FragmentContextWrapper around the base context once, and the
 * attach path then requests this fragment's component at most once, guarded by injected.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater around a fresh
 * wrapper, so views inflated here see a wrapper as their context.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_11

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.addfood.viewmodel.BindingFragment
import dagger.hilt.internal.Preconditions
import components.ComponentManagerOwner
import factories.FragmentUtils
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.di3.FragmentContextWrapper
import onboard11.Onboard11Component

class Onboard11Style2Fragment : BindingFragment<ViewDataBinding>(2131558531, true), ComponentManagerOwner {
    private var injected = false
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContextFix = false

    @Volatile
    private var generatedComponentHolder: ComponentManager? = null
    private val componentManagerLock: Any = Object()

    /**
     * The volatile holder lets readers skip the lock once it is set. The second null check inside
     * the lock keeps two racing threads from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentHolder == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = ComponentManager(this@Onboard11Style2Fragment)
                }
            }
        }
        return generatedComponentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // A null base context with the fix enabled yields null, matching a detached fragment. With
        // the fix disabled, the previously built wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )


    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(
                super.getContext(),
                this
            )
            disableGetContextFix = FragmentUtils.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper: FragmentContextWrapper? = componentManager
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        // Both overloads share injected, so whichever runs first does the component lookup and the
        // other skips it.
        if (!injected) {
            injected = true
            (generatedComponent() as Onboard11Component)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as Onboard11Component)
        }
    }

    /**
     * cloneInContext keeps the inflater's settings but swaps in a wrapper around it, so each call
     * here creates a new FragmentContextWrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentContextWrapper(inflater, this)
        )
    }
}
