/*
 * Shows a vertical list of cards loaded from getGoalCards on a shared UserInfoViewModel and turns
 * a tap into a SelectFoodAllergies event, then clicks the start button of the grandparent
 * OnboardStyle2Fragment. A card's position in the adapter's current list selects the entry of
 * allergyOptions at the same index, so the two lists must share order. On attach the fragment
 * builds a single FragmentContextWrapper and a lazily created Hilt component manager. getContext
 * returns that wrapper, and the inflater is cloned around a separate one.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_10

import com.melraria.foodtracker.trackmealpro.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.BindingFragment
import app.ui.binding.RecyclerBinding
import cards.Adapter
import dagger.hilt.internal.Preconditions
import components.ComponentManagerOwner
import factories.FragmentUtils
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.di3.FragmentContextWrapper
import onboard10.Onboard10Component
import app.util.LifecycleScopeUtil
import app.profile.UserInfoViewModel
import app.profile.SelectFoodAllergies
import owner.StoreOwnerProducer
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment

/**
 * Allergy step with cards in a single vertical list. Tapping a card picks its option on the
 * shell's view model and moves on.
 */
class Onboard10Style2Fragment : BindingFragment<RecyclerBinding>(R.layout.fragment_onboard_10_style_2, true), ComponentManagerOwner {
    private var injected = false
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContextFix = false

    @Volatile
    private var generatedComponentHolder: ComponentManager? = null
    private val componentManagerLock: Any = Object()

    /**
     * The owner from StoreOwnerProducer decides which store holds the view model, so fragments
     * handed the same owner read and write the same instance.
     */
    val viewModel: UserInfoViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 17))

    val adapter = Adapter()

    override fun generatedComponent(): Any {
        if (generatedComponentHolder == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = ComponentManager(this@Onboard10Style2Fragment)
                }
            }
        }
        // Only the first call builds the manager, and later calls reuse the volatile holder
        // without taking the lock.
        return generatedComponentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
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

    override fun onInitViews() {
        LifecycleScopeUtil.launchInLifecycle(this) {
            adapter.submitList(viewModel.getGoalCards())
        }
    }

    override fun onInitData() {
        // Tapping the third card, at index 2, sends allergyOptions[2]. The event is raised before
        // navigate(), so the choice reaches the view model before the parent moves on.
        adapter.callBack = {
            viewModel.onDietEvent(SelectFoodAllergies(viewModel.allergyOptions[adapter.currentList.indexOf(it)]))
            navigate()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            adapter = this@Onboard10Style2Fragment.adapter
            // The list is vertical and not reversed, so cards appear top to bottom in list order.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(
                super.getContext(),
                this
            )
            // The flag is read once, from the same base context as the wrapper. It later decides
            // whether getContext may still return the wrapper while the fragment has no context.
            disableGetContextFix = FragmentUtils.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper: FragmentContextWrapper? = componentManager
        // If onAttach runs again after a wrapper exists, its activity must be the same instance as
        // the new one, or IllegalStateException stops the attach.
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as Onboard10Component)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host is an Activity, super.onAttach(context) has already run the Activity
        // overload, so this call normally finds the wrapper built and injected already set.
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as Onboard10Component)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentContextWrapper(inflater, this)
        )
    }

    /** Goes on as the shell's start does (OnboardClickListener), to the next page. */
    fun navigate() {
        (requireParentFragment().requireParentFragment() as OnboardStyle2Fragment).binding.start.performClick()
    }
}
