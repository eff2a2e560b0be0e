/*
 * Shows an onboarding page that lists diet-type options in a RecyclerView and sends the picked one
 * to the shared UserInfoViewModel, and wires Hilt by hand. dietTypeFlow feeds the adapter with
 * options and their titles. A click becomes a SelectUserDietType event for onDietEvent.
 * onRestoreState attaches the adapter to the RecyclerView and onDestroyView detaches it. Attaching
 * builds one wrapped component context, used by getContext, the view model factory and the
 * inflater.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_9

import adapters.Adapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.BindingFragment
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.ui.binding.ItemRecyclerBase
import onboard9.PricingComponent
import app.profile.UserInfoViewModel
import app.profile.Selectable
import app.profile.SelectUserDietType
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import owner.StoreOwnerProducer
import app.util.LifecycleScopeUtil.launchOnStarted as launchRepeating

class Onboard9Style2Fragment : BindingFragment<ItemRecyclerBase>(R.layout.item_recycler_base, true),
    GeneratedComponentManager<Any> {

    // Hilt component wiring for this fragment
    var componentContext: ContextWrapper? = null
    /**
     * Read from Hilt's flag when the wrapper is built. When true, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    var disableGetContextFix = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Guards both onAttach overloads so the component is fetched only on the first attach.
     */
    var injected = false

    /**
     * Shared with the shell and the other onboarding pages.
     */
    val viewModel by viewModels<UserInfoViewModel>(
        ownerProducer = StoreOwnerProducer(this, 16)
    )

    /**
     * One adapter per fragment, reused across views so that its list survives when the view is
     * recreated.
     */
    val adapter = Adapter()

    /**
     * Double-checked locking builds at most one manager. The unlocked check relies on the field
     * being volatile.
     */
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
        // Both casts throw ClassCastException unless the clicked item is a Selectable that wraps a
        // UserDietType.
        adapter.clickListener = { item, _ ->
            // The picked option goes to the shell's view model, which the finish saves.
            item as Selectable<*>
            viewModel.onDietEvent(SelectUserDietType(item.item as UserDietType))
        }
    }

    override fun onInitViews() {
        launchRepeating(this) {
            // Each emission replaces the whole list. Titles come from the same options in order,
            // so titles[i] labels options[i].
            viewModel.dietTypeFlow.collect { options ->
                adapter.submitList(options, options.map { it.item.getTitle(requireContext()).toString() })
            }
        }
    }

    /**
     * Binds the fragment-held adapter and a vertical layout that is not reversed to the
     * RecyclerView.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            adapter = this@Onboard9Style2Fragment.adapter
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that the old RecyclerView stops referencing the adapter the
        // fragment holds.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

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
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the component is not a PricingComponent. The
            // result is not kept.
            generatedComponent() as PricingComponent
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as PricingComponent
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

}
