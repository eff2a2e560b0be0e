package com.melraria.foodtracker.trackmealpro.presentation.ui.main.language

import Ra.f_2
import Ra.h_2
import Ta.b_2
import app.ui.language.LanguageAdapter
import app.addfood.viewmodel.SearchFragment
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calories.ui.FragmentEventHandler
import app.callbacks2.MultiCallback
import com.android.ntduc.extensions.language.model.Language
import com.melraria.foodtracker.trackmealpro.R
import com.core.adslib.sdk.cache.AdCacheManager
import app.ui.helpers.setSafeOnClickListener
import app.ui.binding.ItemRecyclerImageBase
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.language.LanguageClickListener
import language.LanguageInjector
import app.language.LanguageViewModel
import app.iap.listeners.IapLazyProvider
import scope.collectLatestIn

class LanguageFragment : SearchFragment<ItemRecyclerImageBase>(
    R.layout.dialog_language_food_tracker,
    isFullScreen = true
), b_2 {
    var contextWrapper: h_2? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: f_2? = null
    var selectedLanguage: Language? = null
    val componentManagerLock = Any()
    var injected = false
    val viewModel: LanguageViewModel by viewModels()
    /**
     * The adapter is built on first access. setupListeners, setupViews and the state collector all
     * read .value, so they share one instance.
     */
    val languageAdapter = lazy(IapLazyProvider(this, 6))

    // Lazily creates the component manager under a lock and returns its component.
    override fun a(): Any {
        // The double check on the @Volatile field creates one instance under a race, and later
        // calls skip the lock.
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
        binding.back.setSafeOnClickListener(LanguageClickListener(this, 0))
        (languageAdapter.value as LanguageAdapter).listener = FragmentEventHandler(this, 21)
        binding.done.setSafeOnClickListener(LanguageClickListener(this, 1))
    }

    override fun observeViewModel() {
        collectLatestIn {
            viewModel.state.collect {
                (languageAdapter.value as LanguageAdapter).submitList(it.languageList)
                selectedLanguage = it.language
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            adapter = languageAdapter.value as LanguageAdapter
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
        }
    }

    override fun getContext(): Context? {
        // The wrapper outlives detachment, so this returns null once the base context is gone,
        // unless the flag is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = O0.a_2.h(this, super.defaultViewModelProviderFactory)

    override fun loadNativeAd() {
        // The small native container is shown only when this call returns true and hidden
        // otherwise, so no empty slot is left.
        if (AdCacheManager.initNativeLanguage(requireActivity(), "NATIVE_LANGUAGE")) {
            binding.containerNativeSmall.showView()
        } else {
            binding.containerNativeSmall.hideView()
        }
    }

    override fun setupWindowInsets() {
        A0.P_2.u(binding.k, MultiCallback(20))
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
        // The wrapper is created once, so a repeated attach with a different activity fails this
        // check.
        u6.a_2.c(
            wrapper == null || f_2.c(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // The flag limits the lookup to one run across both onAttach overloads. The cast throws if
        // the component is not a LanguageInjector.
        if (!injected) {
            injected = true
            a() as LanguageInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            a() as LanguageInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(h_2(inflater, this))
    }
}
