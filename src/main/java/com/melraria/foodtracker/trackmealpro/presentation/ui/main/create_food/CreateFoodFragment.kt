package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import backpress.OnBackPressedHelper
import app.addfood.viewmodel.BindingFragment
import app.addfood.viewmodel.getBinding
import checks.Checks
import com.facebook.appevents.ViewClicks
import app.flow2.CreateFoodClickListener
import createfood.CreateFoodFragmentInjector
import app.flow2.CreateFoodObserver
import app.flow2.CreateFoodViewModel
import app.flow2.NavHostFragmentProvider
import app.ui.binding.ImageTextBinding as FragmentCreateFoodBinding
import app.calories.ui.FragmentEventHandler
import app.calories.ui.ProviderFactoryLambda
import hiltcomponents.ComponentManagerOwner
import hiltmanagers.ComponentContextWrapper
import app.di3.ComponentManager
import hiltutil.FragmentUtils
import insets.InsetsListener
import launcher.ResultLauncher
import lazies.Lazies
import lazies.LazyMode
import lazies.LazyValue
import lifecyclescope.LifecycleScopeUtil
import app.main.NavDestinationHandler
import app.food.amount.NavigationLambda
import viewcore.ViewCompat2
import app.ui.picker.ViewModelOwnerLambda
import executor.FragmentViewModelProvider

/**
 * The view model is resolved lazily on first access, through an owner that is also resolved
 * lazily, so nothing is created while the fragment is being constructed.
 */
class CreateFoodFragment : BindingFragment<FragmentCreateFoodBinding>(2131558501, false), ComponentManagerOwner {

    @JvmField
    var componentContext: ComponentContextWrapper? = null

    @JvmField
    var disableGetContextFix: Boolean = false

    @JvmField
    @Volatile
    var componentManager: ComponentManager? = null

    @JvmField
    val componentManagerLock: Any = Any()

    @JvmField
    var injected: Boolean = false

    /**
     * Both lazies are synchronized, so concurrent first reads still produce a single instance.
     */
    @JvmField
    val backPressedLazy: LazyValue = Lazies.createSynchronized(NavHostFragmentProvider(this, 0))

    @JvmField
    val launcherLazy: LazyValue = Lazies.createSynchronized(NavHostFragmentProvider(this, 1))

    @JvmField
    val viewModel: ViewModelLazy<*>

    init {
        val navigationLambda = NavigationLambda(this, 8)
        // This owner lazy is unsynchronized, so its first read must happen on a single thread.
        val ownerLazy = Lazies.create(LazyMode.NONE, NavigationLambda(navigationLambda, 9))
        viewModel = FragmentViewModelProvider.createViewModelLazy(this, CreateFoodViewModel::class, ViewModelOwnerLambda(ownerLazy, 8), ViewModelOwnerLambda(ownerLazy, 9), ProviderFactoryLambda(23, this, ownerLazy))
    }

    override fun getComponentManager(): Any {
        // Double-checked creation of the component manager
        if (componentManager == null) {
            // The volatile field lets later calls skip the lock. The second null check inside the
            // lock stops two racing threads from each building a manager.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // Not null here, because the field was set either before this call or inside the lock
        // above.
        return componentManager!!.getComponent()
    }

    override fun onInitData() {
        OnBackPressedHelper.addCallback(requireActivity().onBackPressedDispatcher, this, FragmentEventHandler(this, 7))
        val binding = getBinding() as FragmentCreateFoodBinding
        ViewClicks.setOnClick(binding.back, CreateFoodClickListener(this, 0))
        ViewClicks.setOnClick(binding.done, CreateFoodClickListener(this, 1))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchInScope(this, CreateFoodObserver(this, null))
    }

    /**
     * Reading launcherLazy here creates the launcher if it does not exist yet.
     */
    override fun onRestoreState(bundle: Bundle?) {
        (launcherLazy.getValue() as ResultLauncher).setResultListener(NavDestinationHandler(this, 2))
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the fix is not disabled. Otherwise
        // it returns the wrapper, which may wrap a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return FragmentUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onBindListeners() {
        val binding = getBinding() as FragmentCreateFoodBinding
        ViewCompat2.setOnApplyWindowInsetsListener(binding.root, InsetsListener(23))
    }

    fun getViewModel(): CreateFoodViewModel {
        return viewModel.value as CreateFoodViewModel
    }

    /**
     * Runs only once. Later calls keep the first wrapper and flag, even if the base context has
     * changed.
     */
    fun initComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ComponentContextWrapper(context, this)
            disableGetContextFix = FragmentUtils.shouldDisableGetContextFix(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Attaching again to the same activity passes. Attaching to a different activity fails
        // here.
        Checks.checkState(context == null || ComponentManager.unwrapActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        // The injected flag makes the component lookup run once, even when both onAttach overloads
        // run for the same attach.
        if (!injected) {
            injected = true
            (getComponentManager() as CreateFoodFragmentInjector).javaClass
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            (getComponentManager() as CreateFoodFragmentInjector).javaClass
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the component wrapper, so views inflated for this fragment
        // get it as their context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }
}
