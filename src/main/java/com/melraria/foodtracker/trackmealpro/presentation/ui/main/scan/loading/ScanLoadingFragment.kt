/*
 * Shows the image being scanned while a view model analyses it, then reacts to the analysis state.
 * The image path comes from the fragment arguments, or else from the camera bitmap held by the
 * activity's view model. initView loads that path into the image and emits an AnalyzeImageEvent.
 * observeState maps loading and error states onto the title and description, and a success state
 * replaces this screen with the result screen. The rest wires Hilt by hand: a component manager, a
 * wrapped context and inflater, a view model factory, and one-time injection on attach.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading

import android.app.Activity
import android.graphics.Bitmap
import app.discount.HomeViewModelHolder
import java.io.File
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavOptions
import androidx.core.os.bundleOf
import app.onboard.SuccessState
import app.onboard.ErrorState
import app.onboard.LoadingState
import app.onboard.ScanLoadingClickListener
import base.BaseFragment
import app.ui.binding.CardBaseBinding as FragmentScanLoadingBinding
import dagger.hilt.internal.Preconditions
import com.bumptech.glide.Glide
import com.melraria.foodtracker.trackmealpro.R
import com.core.adslib.sdk.nonecopy.AdsUtils
import app.ui.helpers.setSafeOnClickListener
import androidx.core.view.ViewCompat as ViewCompat2
import dagger.hilt.internal.GeneratedComponentManager as ComponentManagerOwner
import repository.AllRepository as AppRepository
import app.di.FragmentComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as FragmentUtils
import app.ui.lifecycle.launchInLifecycle as launchWhenViewStarted
import dagger.hilt.android.flags.FragmentGetContextFix
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as HiltContextWrapper
import scanloading.AnalyzeImageEvent
import scanloading.ScanLoadingFragmentInjector
import scanloading.ScanLoadingViewModel
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView

class ScanLoadingFragment : BaseFragment<FragmentScanLoadingBinding>(
    R.layout.fragment_scan_loading, true
), ComponentManagerOwner<Any> {
    private var contextWrapper: HiltContextWrapper? = null
    private var contextInjected = false

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /**
     * The path is resolved lazily and once. initView reads it twice, so both Glide and the event
     * get the same path, and the camera shot is written at most once per fragment instance.
     */
    private val imagePath: String? by lazy { arguments?.getString("image_path") ?: arguments?.getString("KEY_URL") ?: shotPath() }

    /**
     * The camera's shot: the activity's view model keeps the preview's bitmap; it is written to the
     * cache as a JPEG, so it is shown and analysed like a picked photo.
     */
    private fun shotPath(): String? {
        val bitmap = ViewModelProvider(requireActivity())[HomeViewModelHolder::class.java].imageBitmap ?: return null
        // A fixed file name means each new shot overwrites the previous one in the cache
        // directory. The method returns null when the holder has no bitmap, and then no analysis
        // event is sent.
        val file = File(requireContext().cacheDir, "scan_shot.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }
    private val viewModel: ScanLoadingViewModel by viewModels()

    /**
     * Double-checked locking over the volatile field creates the component manager at most once,
     * even when several threads ask for the component.
     */
    override fun generatedComponent(): Any? {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }

        return componentManager!!.generatedComponent()
    }

    override fun onClickEvent() {
        val binding = requireBinding()
        binding.back.setSafeOnClickListener {
            findNavController().popBackStack()
        }

        binding.premium.setSafeOnClickListener {
            findNavController().navigate(R.id.premiumFragment)
        }
    }

    override fun observeState() {
        launchWhenViewStarted {
            // Each flow gets its own launch because collect suspends for as long as the flow runs,
            // so a second collector in the same block would never start.
            viewModel.navigateBack.collect {
                findNavController().popBackStack()
            }
        }
        // The state's texts show in the result panel, which after an error tries again (the
        // camera); the analysed food opens the result screen in place of this one.
        launchWhenViewStarted {
            viewModel.stateFlow.collect { state ->
                if (state is LoadingState) {
                    requireBinding().title.text = state.title
                    requireBinding().description.text = state.description
                    // The click listener is cleared while loading, so a tap on the panel does
                    // nothing until an error sets a listener again.
                    requireBinding().layoutResult.setOnClickListener(null)
                } else if (state is ErrorState) {
                    requireBinding().title.text = state.title
                    requireBinding().description.text = state.description
                    requireBinding().layoutResult.setOnClickListener(ScanLoadingClickListener(this@ScanLoadingFragment, 2))
                } else if (state is SuccessState) {
                    // Popping up to and including this fragment means back from the result screen
                    // skips the loading screen.
                    findNavController().navigate(
                        R.id.scanResultFragment,
                        bundleOf("KEY_FOOD" to state.food),
                        NavOptions.Builder().setPopUpTo(R.id.scanLoadingFragment, true).build()
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The premium button is hidden with makeInvisible for premium users and shown otherwise.
        val isPremium = AdsUtils.isPremium(requireContext())
        if (isPremium) {
            requireBinding().premium.makeInvisible()
        } else {
            requireBinding().premium.showView()
        }
        requireBinding().apply {
            title.text = getString(R.string.ai_insights_header)
            description.text = getString(R.string.ai_insights_subtitle)
        }
        Glide
            .with(requireContext())
            .asBitmap()
            .load(imagePath)
            .centerCrop()
            .dontAnimate()
            .into(requireBinding().image)
        // Without a path there is nothing to analyse, so no event is emitted and the screen stays
        // on its initial texts.
        val path = imagePath
        if (path != null) {
            val viewModel = viewModel
            val event = AnalyzeImageEvent(path)
            // The event is emitted in viewModelScope rather than in a view-bound scope, so the
            // emit belongs to the view model's lifetime and not the view's.
            viewModel.viewModelScope.launch {
                viewModel.events.emit(event)
            }
        }
    }

    /**
     * Before attach, this returns null unless the flag says the context fix is disabled. Otherwise
     * it returns the Hilt wrapper around the host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * Hilt's fragment factory wraps the default one, so `by viewModels()` can build view models
     * that have injected constructors.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return FragmentUtils.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun applyWindowInsets() {
        // Only top and bottom system-bar insets become padding on the root. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat2.setOnApplyWindowInsetsListener(requireBinding().root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(0, systemBars.top, 0, systemBars.bottom)

            insets
        }
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built once, on the first attach or getContext call, from the base
            // context available at that moment.
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this) as HiltContextWrapper
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper
        // Fails fast if a fragment that already has a wrapper is attached to a different activity,
        // as happens with a retained fragment.
        Preconditions.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        // Both onAttach overloads can run for one attach, so the injected flag limits the
        // component lookup to whichever runs first.
        if (!injected) {
            injected = true
            // Resolves the injected dependency; its value is not kept
            ((generatedComponent() as ScanLoadingFragmentInjector) as FragmentComponentImpl)
                .singletonComponent.appRepositoryProvider.get() as AppRepository
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            // Resolves the injected dependency; its value is not kept
            ((generatedComponent() as ScanLoadingFragmentInjector) as FragmentComponentImpl)
                .singletonComponent.appRepositoryProvider.get() as AppRepository
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // Inflating through the wrapped context gives views created by this fragment a context
        // that reaches the fragment's component.
        return original.cloneInContext(ComponentManager.createContextWrapper(original, this))
    }

}
