/*
 * Lists the shared view model's belvoToItems in a RecyclerView through UserBelvoToAdapter and
 * forwards each tapped option to onOptionSelected. The adapter is lazy, so whichever of
 * onRestoreState, onInitData or onInitViews touches it first creates it; because its constructor
 * takes requireContext(), that first access must come while the fragment is attached. getContext
 * hands out a FragmentContextWrapper instead of the raw context, and the view-model factory comes
 * from FragmentUtils wrapping the default one.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_6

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
import app.ui.binding.BaseRecyclerBinding
import factories.FragmentUtils
import app.util.LifecycleScopeUtil
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.di3.FragmentContextWrapper
import onboard6.Onboard6EntryPoint
import app.calories.select.UserBelvoToAdapter
import app.calorie.tracking.CalorieViewModel as OnboardViewModel
import owner.StoreOwnerProducer

class Onboard6Fragment : BindingFragment<BaseRecyclerBinding>(R.layout.onboard_6, true), ComponentManagerOwner {
    override fun onInitViews() {
        LifecycleScopeUtil.launchOnStarted(this) { viewModel.belvoToItems.collect { adapter.submitList(it) } }
    }

    override fun onInitData() {
        adapter.onItemClick = { option -> viewModel.onOptionSelected(option) }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) = binding.recyclerView.run {
        // run makes the RecyclerView the receiver, so the fragment's adapter has to be named with
        // this@Onboard6Fragment.
        adapter = this@Onboard6Fragment.adapter
        layoutManager = LinearLayoutManager(requireContext())
    }

    // The view model is shared with the parent fragment
    private val viewModel: OnboardViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 10))

    private val adapter: UserBelvoToAdapter by lazy {
        // requireContext() throws IllegalStateException when the fragment is detached, so this
        // lazy block must first run after onAttach.
        UserBelvoToAdapter(requireContext())
    }

    /**
     * Cloning the inflater around a FragmentContextWrapper means views inflated for this fragment
     * see that wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).run {
            cloneInContext(FragmentContextWrapper(this, this@Onboard6Fragment))
        }


    override fun generatedComponent(): Any {
        // All calls go to the one manager created by the first call, so every caller sees the same
        // component source.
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
     * contextDisabled is only set inside ensureContextWrapper, so before the first attach it is
     * false and a null base context yields null.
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

    /**
     * Runs from both onAttach overloads; the flag limits the cast to Onboard6EntryPoint to one
     * time, and a component of another type throws ClassCastException.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            // Only verifies that the component is this fragment's generated injector
            generatedComponent() as Onboard6EntryPoint
        }
    }

}
