/*
 * Shows the settings screen. It attaches a click listener to each settings control, starts a
 * coroutine when the views are set up, fills the caption from a string resource and pads the root
 * view for top window insets. Two view models are created lazily through createViewModelLazy,
 * using SettingViewModelLambda instances numbered 0 to 5, and are built by the Hilt factory from
 * defaultViewModelProviderFactory. The remaining members are Hilt plumbing: onAttach wraps the
 * context and builds the component once, getContext returns that wrapper, and onGetLayoutInflater
 * clones the inflater onto a wrapped context.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.setting

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.addfood.viewmodel.SearchFragment
import databinding.BindingBase
import app.ui.helpers.setSafeOnClickListener
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.discount.HomeViewModelHolder
import app.discount.ProfileViewModel
import dagger.hilt.internal.Preconditions
import settingscreen.SettingClickListener
import settingscreen.SettingComponent
import settingscreen.SettingCoroutine
import settingscreen.SettingViewModelLambda
import app.ui.binding.CardItemBinding
import androidx.core.view.ViewCompat
import app.ui.helpers.TopInsetsListener

class SettingFragment : SearchFragment<CardItemBinding>(2131558556, true), GeneratedComponentManager<Any> {

    /**
     * Lazy HomeViewModelHolder; by createViewModelLazy's parameter order, lambdas 0, 1 and 2
     * supply the store, the creation extras and the factory.
     */
    val settingViewModel by createViewModelLazy(
        HomeViewModelHolder::class,
        SettingViewModelLambda(this, 0),
        SettingViewModelLambda(this, 1),
        SettingViewModelLambda(this, 2)
    )

    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a manager that
     * another thread has fully published.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Double-checked locking: the unlocked null check skips synchronising once the manager exists,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    val viewModel by createViewModelLazy(
        ProfileViewModel::class,
        SettingViewModelLambda(this, 3),
        SettingViewModelLambda(this, 4),
        SettingViewModelLambda(this, 5)
    )

    override fun onInitData() {
        with(binding) {
            // Each control gets its own SettingClickListener holding this fragment and a distinct
            // integer from 0 to 11; only cardView uses plain setOnClickListener rather than
            // setSafeOnClickListener.
            back.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 3))
            cardView.setOnClickListener(SettingClickListener(this@SettingFragment, 6))
            cardIndicator.root.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 7))
            notificationSetting.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 8))
            language.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 9))
            rate.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 10))
            feedback.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 11))
            termsOfUse.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 0))
            privacyPolicy.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 1))
            share.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 2))
            facebook.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 4))
            tiktok.setSafeOnClickListener(SettingClickListener(this@SettingFragment, 5))
        }
    }

    override fun onInitViews() {
        // SettingCoroutine runs in lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(block = SettingCoroutine(this, null))
    }

    override fun onRestoreState(existingState: Bundle?) {

        with(binding) {
            // The version text is passed as the format argument of a string resource and written
            // to captionText on every restore.
            captionText.text = getString(2132017989, "1.10.6")
        }

    }

    /**
     * Wraps the default factory in Hilt's fragment factory, so both lazy view models above are
     * built with their injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onBindListeners() {
        val bindingBase: BindingBase = binding
        val insetsHandler = TopInsetsListener
        // The TopInsetsListener object itself is registered as the insets listener for the root
        // view.
        ViewCompat.setOnApplyWindowInsetsListener(bindingBase.root, insetsHandler)
    }

    /**
     * Starts false and is set in ensureContext; when true, getContext still returns the wrapper
     * after super.getContext() has become null.
     */
    var contextReady = false

    /**
     * Returns null only when the fragment has no base context and contextReady is false; otherwise
     * it makes sure the wrapper exists and returns it instead of the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        ensureContext()
        return fragmentContext
    }

    /**
     * Creates the wrapper only once, from super.getContext() so a wrapper is never wrapped again,
     * and records whether the get-context fix is disabled for that context.
     */
    fun ensureContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    var fragmentContext: FragmentContextWrapper? = null
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val currentContext = fragmentContext
        // Rejects an attach to a different activity: if a wrapper already exists, it must belong
        // to the activity being attached now.
        Preconditions.checkState(
            currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        // The injected flag ensures the component is built only once, even though both onAttach
        // overloads may run for the same attach.
        if (!injected) {
            injected = true
            // builds the component used for injection
            (generatedComponent() as SettingComponent).javaClass
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injected) {
            injected = true
            (generatedComponent() as SettingComponent).javaClass
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val cloneInContext = super.onGetLayoutInflater(savedInstanceState)
        // Inflating through a Hilt context wrapper means views inflated by this fragment get that
        // wrapper as their context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this))
    }
    var injected = false
}
