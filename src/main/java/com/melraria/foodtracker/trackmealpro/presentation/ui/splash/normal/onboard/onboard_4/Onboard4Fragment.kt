/*
 * Displays a value from the shared view model's heightAndWeight flow as formatted text, and
 * carries its own dependency-injection setup. On attach, a FragmentContextWrapper is built once
 * around the base context, and inject then obtains the component from a lazily created
 * FragmentComponentManager. getContext, onGetLayoutInflater and defaultViewModelProviderFactory
 * hand out wrappers or factories tied to this fragment instead of the superclass's plain ones.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_4

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.addfood.viewmodel.BindingFragment
import dagger.hilt.internal.Preconditions as StateChecks
import com.melraria.foodtracker.trackmealpro.R
import components.ComponentManagerOwner
import app.ui.binding.DetailContentBaseBinding as Onboard4Binding
import app.notification2.UnitConverter
import factories.FragmentUtils
import app.util.LifecycleScopeUtil
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.di3.FragmentContextWrapper
import onboard4.MealRepositories
import app.calorie.tracking.CalorieViewModel as OnboardViewModel
import owner.StoreOwnerProducer

class Onboard4Fragment : BindingFragment<Onboard4Binding>(R.layout.onboard_4, true),
    ComponentManagerOwner {
    override fun onInitViews() {
        // Once started, each non-null value is formatted by UnitConverter.formatDouble into
        // totalText; a null emission is skipped, so the previous text stays on screen rather than
        // being cleared.
        LifecycleScopeUtil.launchOnStarted(this) { viewModel.heightAndWeight.collect { bmi -> bmi?.let { binding.totalText.text = UnitConverter.formatDouble(it) } } }
    }

    // The view model is shared with the parent fragment
    private val viewModel: OnboardViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 8))

    private var animator: ValueAnimator? = null
    private val animationDuration = 600L

    override fun onDestroyView() {
        // Cancelling before the superclass tears down the view keeps a running animation from
        // updating views that are gone; the ?. call does nothing when no animator is set.
        animator?.cancel()
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).run {
            cloneInContext(FragmentContextWrapper(this, this@Onboard4Fragment))
        }


    override fun generatedComponent(): Any {
        // Double-checked locking: the outer test skips the lock once a manager exists, the inner
        // test stops two racing threads from each creating one, and @Volatile makes the new
        // reference visible to other threads.
        if (componentManager == null) synchronized(componentManagerLock) {
            if (componentManager == null) componentManager = ComponentManager(this)
        }
        return componentManager!!.generatedComponent()
    }

    private var contextWrapper: FragmentContextWrapper? = null
    private var contextDisabled = false

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentManagerLock = Any()

    private var injected = false

    /**
     * Before attach the base context is null and contextDisabled is still false, so callers get
     * null; otherwise they get the wrapper, created here on first use.
     */
    override fun getContext(): Context? =
        if (super.getContext() == null && !contextDisabled) null else {
            ensureContextWrapper()
            contextWrapper
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextDisabled = FragmentUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper left from an earlier attach must belong to the same activity; re-attaching to
        // a different activity fails with IllegalStateException.
        StateChecks.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            // Only verifies that the component is this fragment's generated injector
            generatedComponent() as MealRepositories
        }
    }

}
