/*
 * Shows an onboarding slider page whose value lives in the shared UserInfoViewModel, and wires
 * Hilt by hand. Attaching builds one wrapped component context and fetches the component once.
 * getContext, the view model factory and the layout inflater all go through that wrapper.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_7

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.addfood.viewmodel.BindingFragment
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.ui.binding.SliderBaseBinding
import kotlin.math.absoluteValue
import onboard7.Onboard7Component
import app.onboard6.OnboardSliderListener
import app.profile.UserInfoViewModel
import owner.StoreOwnerProducer
import app.util.LifecycleScopeUtil.launchOnStarted as launchRepeating

class Onboard7Style2Fragment : BindingFragment<SliderBaseBinding>(R.layout.slider_base_view, true),
    GeneratedComponentManager<Any> {

    // Hilt component wiring for this fragment
    var componentContext: ContextWrapper? = null
    /**
     * Set from Hilt's flag when the wrapper is built. When true, getContext returns the wrapper
     * even after the host context is gone.
     */
    var disableGetContextFix = false
    /**
     * Volatile so that the unlocked check in generatedComponent sees a manager that another thread
     * has published.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Both onAttach overloads share this flag, so the component is fetched only once.
     */
    var injected = false

    /**
     * Owned by the shell, so every onboarding page sees the same instance and its values
     * survive moving between pages.
     */
    val viewModel by viewModels<UserInfoViewModel>(
        ownerProducer = StoreOwnerProducer(this, 13)
    )

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onInitData() {
        binding.seekBar.addOnChangeListener(OnboardSliderListener(this))
    }

    /**
     * The collector body is empty, so emissions change nothing here; onRestoreState is what
     * positions the slider.
     */
    override fun onInitViews() {
        launchRepeating(this) {
            viewModel.pendingFlow.collect { }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.apply {
            // A null value falls back to 0.1, which gives 1. A value of -2.37 becomes -23.7, then
            // 23.7, then 23 after truncation, so the slider gets 23f.
            seekBar.value =
                ((viewModel.pendingFlow.value ?: 0.1) * 10).absoluteValue.toInt()
                    .toFloat()
        }
    }

    /**
     * Returns null before attach unless the flag disables the fix. Otherwise it returns the
     * wrapper and builds it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalStateException when a wrapper already exists for a different activity.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the component is not an Onboard7Component. The
            // result is not kept.
            generatedComponent() as Onboard7Component
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as Onboard7Component
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated here get a context wrapped for this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

}
