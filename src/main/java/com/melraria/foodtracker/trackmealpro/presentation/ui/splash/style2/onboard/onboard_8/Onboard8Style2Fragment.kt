/*
 * Shows an onboarding page that lists activity-level options in a RecyclerView and sends the
 * picked one to the shared UserInfoViewModel, and wires Hilt by hand. activityLevelFlow feeds the
 * adapter with options and their titles. A click turns the chosen option into a SelectUserActivity
 * event. onRestoreState attaches the adapter to the RecyclerView and onDestroyView detaches it.
 * Attaching builds one wrapped component context, which getContext, the view model factory and the
 * inflater share.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_8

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
import app.ui.binding.ItemRecyclerHeaderBase as RecyclerBaseBinding
import onboard8.OnboardComponent
import app.profile.UserInfoViewModel
import app.profile.Selectable
import app.profile.SelectUserActivity
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import owner.StoreOwnerProducer
import app.util.LifecycleScopeUtil.launchOnStarted as launchRepeating

class Onboard8Style2Fragment : BindingFragment<RecyclerBaseBinding>(R.layout.recycler_base_binding, true),
    GeneratedComponentManager<Any> {

    // Hilt component wiring for this fragment
    var componentContext: ContextWrapper? = null
    var disableGetContextFix = false
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Set by whichever onAttach runs first, so the component is fetched only once.
     */
    var injected = false

    /**
     * Owned by the shell, so all onboarding pages share one instance.
     */
    val viewModel by viewModels<UserInfoViewModel>(
    ownerProducer = StoreOwnerProducer(this, 15)
    )


    /**
     * The fragment holds this adapter, so it outlives each view and keeps its list between views.
     */
    val adapter = Adapter()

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
        // Both casts throw ClassCastException if the clicked item is not a Selectable that wraps a
        // UserActivity.
        adapter.clickListener = { item, _ ->
            // The picked option goes to the shell's view model, which the finish saves.
            item as Selectable<*>
            viewModel.onDietEvent(SelectUserActivity(item.item as UserActivity))
        }
    }

    override fun onInitViews() {
        launchRepeating(this) {
            // Each emission replaces the list. Titles are built in option order, so three options
            // give three titles at matching positions.
            viewModel.activityLevelFlow.collect { options ->
                adapter.submitList(options, options.map { it.item.getTitle(requireContext()).toString() })
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            adapter = this@Onboard8Style2Fragment.adapter
            // Sets a vertical layout that is not reversed.
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that the destroyed RecyclerView stops holding the adapter this
        // fragment keeps.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun getContext(): Context? {
        // Returns null before attach unless Hilt's flag disables the fix. Otherwise it returns the
        // wrapper, built on first use.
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
        // Throws IllegalStateException if the existing wrapper belongs to a different activity.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the component is not an OnboardComponent. The
            // result is not kept.
            generatedComponent() as OnboardComponent
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as OnboardComponent
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

}
