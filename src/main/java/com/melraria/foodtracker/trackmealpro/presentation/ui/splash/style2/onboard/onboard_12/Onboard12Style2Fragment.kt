/*
 * Shows an onboarding page that reveals one of two cards based on the program number read from a
 * shared UserInfoViewModel. The read runs in a lifecycle-bound coroutine. A program of 1 then
 * makes cardView2 visible, and 2 makes cardView1 visible. The rest sets up the Hilt component
 * manager and a FragmentContextWrapper on attach. getContext returns that wrapper, and the
 * inflater is cloned around one of its own.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_12

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.addfood.viewmodel.BindingFragment
import bindings.TemplateOnboard12Binding
import dagger.hilt.internal.Preconditions
import components.ComponentManagerOwner
import factories.FragmentUtils
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.di3.FragmentContextWrapper
import onboard12.Onboard12Component
import app.util.LifecycleScopeUtil
import app.profile.UserInfoViewModel
import owner.StoreOwnerProducer

class Onboard12Style2Fragment : BindingFragment<TemplateOnboard12Binding>(2131558532, true), ComponentManagerOwner {

    private var injected = false
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContextFix = false

    @Volatile
    private var generatedComponentHolder: ComponentManager? = null
    private val componentManagerLock: Any = Object()

    /**
     * The view model is scoped to the owner StoreOwnerProducer returns, so the program read here
     * comes from whichever instance that owner holds.
     */
    val viewModel: UserInfoViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 14))

    override fun generatedComponent(): Any {
        if (generatedComponentHolder == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = ComponentManager(this@Onboard12Style2Fragment)
                }
            }
        }
        // This delegates to the single FragmentComponentManager, which the fragment builds on
        // first use under componentManagerLock.
        return generatedComponentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    /**
     * FragmentUtils.getFragmentFactory receives this fragment and the factory the base class would
     * give, and its result becomes the fragment's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onInitViews() {
        LifecycleScopeUtil.launchInLifecycle(this) {
            // This code only ever turns visibility on. Any value other than 1 or 2 leaves both
            // cards as the layout defines them, and neither card is hidden here.
            when(viewModel.getProgram()){
                1-> binding.cardView2.isVisible = true
                2-> binding.cardView1.isVisible = true
            }
        }
    }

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
        // This guards against reusing the fragment under a new activity: an existing wrapper whose
        // activity differs makes checkState throw.
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as Onboard12Component)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as Onboard12Component)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentContextWrapper(inflater, this)
        )
    }
}
