/*
 * Shows a language picker: a vertical list fed by the view model, where each emission of the
 * language list or the current selection resubmits the list and records the selection on the
 * fragment. onLoadData asks the ad cache to load a language native ad and shows or hides its frame
 * by the answer, and a collector fills that frame when the cache emits an ad. Two icons and the
 * adapter's item events go to listeners, while the Hilt plumbing wraps context and inflater and
 * injects once per instance.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.language

import dagger.hilt.android.internal.managers.FragmentComponentManager as f_2
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as h_2
import dagger.hilt.internal.GeneratedComponentManager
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
import androidx.core.view.ViewCompat
import kotlinx.coroutines.flow.combine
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
import app.language.NativeAdEmitter
import language.LanguageInjector
import app.language.LanguageViewModel
import app.iap.listeners.IapLazyProvider
import app.ui.lifecycle.launchInLifecycle as collectLatestIn

class LanguageFragment : SearchFragment<ItemRecyclerImageBase>(
    R.layout.fragment_language,
    trackScreen = true
), GeneratedComponentManager<Any> {
    var contextWrapper: h_2? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: f_2? = null
    /**
     * Latest value of selectedFlow; null until the combined flow first emits.
     */
    var selectedLanguage: Language? = null
    val componentManagerLock = Any()
    var injected = false
    /**
     * Built with defaultViewModelProviderFactory, which this class routes through Hilt.
     */
    val viewModel: LanguageViewModel by viewModels()
    /**
     * One adapter for the fragment's life, made on the first .value; every use casts it to
     * LanguageAdapter, so the provider must yield one or the cast throws.
     */
    val languageAdapter = lazy(IapLazyProvider(this, 6))

    // Lazily creates the component manager under a lock and returns its component.
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Reading languageAdapter.value here creates the adapter if onInitViews has not, so the
     * listener and the list share one instance.
     */
    override fun onBindListeners() {
        binding.iconView.setSafeOnClickListener(LanguageClickListener(this, 0))
        (languageAdapter.value as LanguageAdapter).listener = FragmentEventHandler(this, 21)
        binding.imageView.setSafeOnClickListener(LanguageClickListener(this, 1))
    }

    override fun onSetupObservers() {
        collectLatestIn {
            // combine emits only after both flows have emitted once, then on each change of
            // either, e.g. picking another language resubmits the same list with the new
            // selection.
            viewModel.languagesFlow.combine(viewModel.selectedFlow, ::Pair).collect {
                (languageAdapter.value as LanguageAdapter).submitList(it.first)
                selectedLanguage = it.second
            }
        }
        // The small native ad, once the cache has one, fills its container.
        collectLatestIn { AdCacheManager.nativeAd.collect(NativeAdEmitter(this@LanguageFragment, this)) }
    }

    override fun onInitViews() {
        binding.recyclerView.apply {
            // Same lazy instance that the listener and the collector use.
            adapter = languageAdapter.value as LanguageAdapter
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onLoadData() {
        // The frame's visibility follows the Boolean the cache returns for the key passed here.
        if (AdCacheManager.initNativeLanguage(requireActivity(), "NATIVE_LANGUAGE")) {
            binding.frameView.showView()
        } else {
            binding.frameView.hideView()
        }
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MultiCallback(20))
    }

    // Wraps the fragment context once so components can be resolved from it.
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.createContextWrapper(super.getContext(), this) as h_2
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || f_2.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as LanguageInjector
        }
    }

    /**
     * super.onAttach(context) also reaches the Activity overload, where the re-attach check runs;
     * the injected flag keeps the lookup single.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as LanguageInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater over a Hilt wrapper so views from this fragment resolve against its
        // component.
        return inflater.cloneInContext(f_2.createContextWrapper(inflater, this))
    }
}
