/*
 * Shows the invite screen: its back button hands the press to the activity's back dispatcher, the
 * invite button gets its own listener, and the root takes a top-insets listener. The rest is Hilt
 * plumbing: a lazily created component, a context and inflater wrapped with it, and an attach-time
 * check plus an injected flag so the injector lookup happens once per instance.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.invite

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import app.addfood.viewmodel.SearchFragment
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.ViewCompat
import app.ui.helpers.TopInsetsListener
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import app.ui.binding.ItemImageLinearBase
import invite.InviteClickListener
import invite.InviteInjector


class InviteFragment : SearchFragment<ItemImageLinearBase>(
    R.layout.fragment_invite,
    trackScreen = true
), GeneratedComponentManager<Any> {
    var contextWrapper: FragmentContextWrapper? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    // Lazily creates the component manager under a lock and returns its component.
    override fun generatedComponent(): Any {
        // Double-checked: the lock is taken only while the manager is still missing, and the
        // second check stops a racing thread from creating another.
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
        // Goes through the dispatcher, so any enabled back callbacks get the press before the
        // default handling.
        binding.back.setSafeOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.invite.setSafeOnClickListener(InviteClickListener())
    }

    /**
     * Null while detached unless the Hilt flag turns that check off; otherwise the Hilt wrapper,
     * created on demand.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onBindListeners() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, TopInsetsListener)
    }

    // Wraps the fragment context once so components can be resolved from it.
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails when re-attached to an activity other than the one the stored wrapper was built
        // from.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as InviteInjector
        }
    }

    /**
     * The base call also runs the Activity overload, so the injected flag stops a second lookup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as InviteInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated here see the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
