package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import backpress.OnBackPressedHelper
import base.BaseFragment
import base.BindingClickListener
import databinding.BindingBase
import app.core.MultiCallbackAdapter
import checks.StateChecks
import com.orhanobut.hawk.Hawk
import app.ui.helpers.setSafeOnClickListener
import app.di3.ComponentManager
import app.di3.FragmentContextWrapper
import coroutines.LifecycleScopeUtil
import databinding.FragmentFoodDetailBinding
import focus.FocusListener
import fooddetail.AddFoodDetailInjector
import fooddetail.BackPressedCallback
import app.food.amount.FoodDetailClickListener
import fooddetail.FoodDetailCollector
import app.food.amount.FoodDetailViewModel
import fooddetail.FragmentCallback
import fooddetail.OwnerProducer
import app.food.amount.SetFoodSelectedEvent
import generated.ComponentManagerOwner
import hilt.FragmentUtils
import app.calories.ui.ProviderFactoryLambda
import lambdas.StoreOwnerLambda
import lazies.Lazies
import lazies.LazyMode
import app.selection.ui.SelectedFood
import app.dispatch.TaggedTask
import v2.TutorialAnimation
import v2.TutorialController
import v2.TutorialOverlay
import viewcompat.ViewCompat2
import viewcompat.ViewTagStore
import executor.FragmentViewModelProvider

class AddFoodDetailFragment : BaseFragment<FragmentFoodDetailBinding>(2131558497, true), ComponentManagerOwner {
    companion object {
        /**
         * Shared by every instance of this fragment. hide() sends it to the view model on each
         * call while it is set, and nothing here clears it.
         */
        var pendingSelectedFood: SelectedFood? = null
    }

    var contextWrapper: FragmentContextWrapper? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: ComponentManager? = null
    var tutorialOverlay: TutorialOverlay? = null
    var tutorialAnimation: TutorialAnimation? = null
    var tutorialController: TutorialController? = null
    val componentManagerLock = Any()
    var injected = false
    /**
     * The view model is resolved on the first read of viewModel, not when the fragment is built.
     */
    val viewModelLazy: ViewModelLazy<FoodDetailViewModel> = run {
        val ownerProducer = OwnerProducer(this, 0)
        val ownerLazy = Lazies.lazyWithMode(LazyMode.NONE, OwnerProducer(ownerProducer, 1))
        FragmentViewModelProvider.createLazy(
            this,
            FoodDetailViewModel::class,
            StoreOwnerLambda(ownerLazy, 28),
            StoreOwnerLambda(ownerLazy, 29),
            ProviderFactoryLambda(18, this, ownerLazy)
        )
    }
    val lazyArgs = Lazies.lazy(FragmentCallback(this, 0))

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onInitData() {
        OnBackPressedHelper.addCallback(requireActivity().onBackPressedDispatcher, this, BackPressedCallback(this, 1))

        binding.back.setSafeOnClickListener(FoodDetailClickListener(this, 0))
        binding.favourite.setSafeOnClickListener(FoodDetailClickListener(this, 1))
        binding.bottomLayout.setOnClickListener(BindingClickListener(2, this, binding))
        binding.contentFrame.setOnClickListener(FoodDetailClickListener(this, 2))
        binding.inputField.setOnFocusChangeListener(FocusListener(this, 2))
        binding.add.setSafeOnClickListener(FoodDetailClickListener(this, 3))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launch(this, FoodDetailCollector(this, null))
    }

    override fun hide(bundle: Bundle?) {
        pendingSelectedFood?.let {
            viewModel.onEvent(SetFoodSelectedEvent(it))
        }
        if (Hawk.get("IS_SHOW_TUTORIAL", true) as Boolean) {
            val showTutorial = FragmentCallback(this, 1)
            // Once both overlay and animation exist, only the callback runs again. Otherwise the
            // layout is inflated and the callback is posted to topLayout's message queue rather
            // than run at once.
            if (tutorialOverlay != null && tutorialAnimation != null) {
                showTutorial.invoke()
                return
            }
            val layout = FrameLayout(requireContext())
            val view = layoutInflater.inflate(2131558604, layout)
            val markdownCardView = view.findViewById<ConstraintLayout>(2131363204)
            binding.topLayout.post(TaggedTask(10, this, showTutorial, markdownCardView, view))
        }
    }

    /**
     * Before attach super.getContext() is null, and null is returned unless the fix is disabled.
     * In that case the stored wrapper is returned, or one built on a null context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun setupInsets() {
        val bindingBase: BindingBase = binding
        val insetsListener = MultiCallbackAdapter(19)
        val viewMap = ViewTagStore.map
        ViewCompat2.setOnApplyWindowInsetsListener(bindingBase.root, insetsListener)
    }

    val viewModel: FoodDetailViewModel
        get() = viewModelLazy.value

    /**
     * This runs once per instance. Later calls keep the first wrapper and flag, even after another
     * attach.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            disableGetContextFix = FragmentUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A second attach to a different activity is rejected, because the wrapper and component
        // were built for the first one.
        StateChecks.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // Both onAttach overloads can run for one attach, so the flag keeps the component lookup
        // to the first of them.
        if (!injected) {
            injected = true
            // The component has nothing to inject; the cast only checks its type.
            generatedComponent() as AddFoodDetailInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The component has nothing to inject; the cast only checks its type.
            generatedComponent() as AddFoodDetailInjector
        }
    }

    override fun onDestroyView() {
        // The controller is released before super tears the view down.
        tutorialController?.release()
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Layouts inflated with this inflater get the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }
}
