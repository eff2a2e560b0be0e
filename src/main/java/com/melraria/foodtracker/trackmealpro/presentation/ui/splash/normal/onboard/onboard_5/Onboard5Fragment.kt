/*
 * Shows the shared view model's activityItems in a RecyclerView and reports taps back through
 * onOptionSelected. onRestoreState binds the adapter and a vertical LinearLayoutManager,
 * onInitData installs the click callback, and onInitViews collects the flow into submitList once
 * started. All three reach the same lazily created CalorieListAdapter, so they do not depend on
 * each other's order. The remaining members supply the injection component and wrap the context
 * and layout inflater around this fragment.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_5

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.BindingFragment
import dagger.hilt.internal.Preconditions as StateChecks
import com.melraria.foodtracker.trackmealpro.R
import components.ComponentManagerOwner
import app.ui.binding.RecyclerBaseBinding3
import factories.FragmentUtils
import app.util.LifecycleScopeUtil
import list.CalorieListAdapter
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.di3.FragmentContextWrapper
import onboard5.Onboard5EntryPoint
import app.calorie.tracking.CalorieViewModel as OnboardViewModel
import owner.StoreOwnerProducer

class Onboard5Fragment : BindingFragment<RecyclerBaseBinding3>(R.layout.onboard_5, true), ComponentManagerOwner {
    override fun onInitViews() {
        // Each emission replaces the whole list handed to the adapter.
        LifecycleScopeUtil.launchOnStarted(this) { viewModel.activityItems.collect { adapter.submitList(it) } }
    }

    override fun onInitData() {
        adapter.onItemClick = { option -> viewModel.onOptionSelected(option) }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) = binding.recyclerView.run {
        adapter = this@Onboard5Fragment.adapter
        layoutManager = LinearLayoutManager(requireContext())
    }

    // The view model is shared with the parent fragment
    private val viewModel: OnboardViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 9))

    /**
     * Created on first access and kept by this fragment instance, so the list binding, the click
     * callback and the submissions all use one adapter.
     */
    private val adapter: CalorieListAdapter by lazy {
        CalorieListAdapter()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).run {
            cloneInContext(FragmentContextWrapper(this, this@Onboard5Fragment))
        }


    override fun generatedComponent(): Any {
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

    override fun getContext(): Context? =
        if (super.getContext() == null && !contextDisabled) null else {
            ensureContextWrapper()
            contextWrapper
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The wrapper and the contextDisabled flag are fixed on the first call from whatever base
     * context exists then; later attaches reuse them, which is why onAttach(Activity) checks that
     * the activity still matches.
     */
    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextDisabled = FragmentUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        StateChecks.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }

    /**
     * Both onAttach overloads call inject; the injected flag turns the second call into a no-op,
     * so injection happens once per instance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            // Only verifies that the component is this fragment's generated injector
            generatedComponent() as Onboard5EntryPoint
        }
    }

}
