/*
 * Turns the shared view model's mealPlanAction list of weeks into three public counters and wires
 * the next button to a ClickActionListener. Once started, onInitViews collects the flow and, for
 * each non-empty list, recomputes itemCount, selectedIndex and stepCount from the week numbers;
 * null or empty lists leave the last values, which start at 0. The rest attaches a
 * FragmentContextWrapper and the injection component on first attach, with later attaches checked
 * against the original activity.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7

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
import binding.OnboardSevenBinding as Onboard7Binding
import app.meal.ui.ClickActionListener
import factories.FragmentUtils
import app.util.LifecycleScopeUtil
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.di3.FragmentContextWrapper
import onboard7.CallbacksEntryPoint
import app.calorie.tracking.CalorieViewModel as OnboardViewModel
import owner.StoreOwnerProducer

class Onboard7Fragment : BindingFragment<Onboard7Binding>(R.layout.onboard_7, true),
    ComponentManagerOwner {


    override fun onInitViews() {
        // Example: weeks 2, 3 and 5 with only week 3 selected give itemCount 5, selectedIndex 2
        // and stepCount 3; with none selected, stepCount falls back to selectedIndex, 2. maxOf and
        // minOf would throw on an empty list, which the isNullOrEmpty test rules out.
        LifecycleScopeUtil.launchOnStarted(this) { viewModel.mealPlanAction.collect { weeks -> if (!weeks.isNullOrEmpty()) { itemCount = weeks.maxOf { it.week }; selectedIndex = weeks.minOf { it.week }; stepCount = weeks.firstOrNull { it.isSelected }?.week ?: selectedIndex } } }
    }

    override fun onInitData() {
        with(binding) {
            nextButton.setOnClickListener(ClickActionListener(this@Onboard7Fragment, 6))
        }
    }


    // The view model is shared with the parent fragment
    val viewModel: OnboardViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 11))

    /**
     * Written by the collector in onInitViews from week numbers; all three stay 0 until the first
     * non-empty list arrives.
     */
    var itemCount = 0
    var selectedIndex = 0
    var stepCount = 0

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).run {
            cloneInContext(FragmentContextWrapper(this, this@Onboard7Fragment))
        }


    override fun generatedComponent(): Any {
        if (componentManager == null) synchronized(componentManagerLock) {
            if (componentManager == null) componentManager = ComponentManager(this)
        }
        // The block above leaves componentManager non-null, so the !! does not throw here.
        return componentManager!!.generatedComponent()
    }

    private var contextWrapper: FragmentContextWrapper? = null
    private var contextDisabled = false

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentManagerLock = Any()

    private var injected = false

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
        // Preconditions.checkState throws IllegalStateException when a fragment that kept its
        // wrapper is attached to a different activity.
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
        // Set before the cast so that a second onAttach overload in the same attach does not
        // repeat it.
        if (!injected) {
            injected = true
            // Only verifies that the component is this fragment's generated injector
            generatedComponent() as CallbacksEntryPoint
        }
    }

}
