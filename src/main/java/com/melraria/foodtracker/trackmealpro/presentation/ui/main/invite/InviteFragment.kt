package com.melraria.foodtracker.trackmealpro.presentation.ui.main.invite

import Ra.f_2
import Ra.h_2
import Ta.b_2
import app.addfood.viewmodel.SearchFragment
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.MultiCallback
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import app.ui.binding.ItemImageLinearBase
import invite.InviteClickListener
import invite.InviteInjector
import app.meal.ui.ClickActionListener

class InviteFragment : SearchFragment<ItemImageLinearBase>(
    R.layout.fragment_invite_food_tracker,
    isFullScreen = true
), b_2 {
    var contextWrapper: h_2? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: f_2? = null
    val componentManagerLock = Any()
    var injected = false

    // Lazily creates the component manager under a lock and returns its component.
    override fun a(): Any {
        // The double check on the @Volatile field means only one instance is created under a race,
        // and later calls skip the lock.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.a()
    }

    override fun setupListeners() {
        binding.back.setSafeOnClickListener(ClickActionListener(this, 17))
        binding.invite.setSafeOnClickListener(InviteClickListener())
    }

    override fun getContext(): Context? {
        // The wrapper outlives detachment, so this returns null when the base context is gone and
        // the flag is not set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = O0.a_2.h(this, super.defaultViewModelProviderFactory)

    override fun setupWindowInsets() {
        A0.P_2.u(binding.k, MultiCallback(19))
    }

    // Wraps the fragment context once so components can be resolved from it.
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = h_2(super.getContext(), this)
            disableGetContextFix = O0.a_2.o(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The wrapper is created once, so a repeated attach must bring the same activity it
        // already wraps.
        u6.a_2.c(
            wrapper == null || f_2.c(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // The flag keeps the lookup to one run across both onAttach overloads. The cast throws if
        // the component is not an InviteInjector.
        if (!injected) {
            injected = true
            a() as InviteInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            a() as InviteInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment receive the wrapped context through the cloned
        // inflater.
        return inflater.cloneInContext(h_2(inflater, this))
    }
}
