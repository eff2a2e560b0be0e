/*
 * Hosts the create-food screen. onInitData wires the back and done buttons and a back-press
 * handler, onInitViews starts CreateFoodObserver, onRestoreState listens for NavController
 * destination changes, and onBindListeners applies window insets to the root view. The rest of the
 * class wires Hilt by hand. generatedComponent builds one FragmentComponentManager, and
 * initComponentContext wraps the attach context. getContext and onGetLayoutInflater hand that
 * wrapper out, so injected objects and inflated views see this fragment's component. The view
 * model comes from viewModels(), scoped to this fragment and built through the Hilt-aware factory.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import backpress.OnBackPressedHelper
import app.addfood.viewmodel.BindingFragment
import app.addfood.viewmodel.getBinding
import dagger.hilt.internal.Preconditions as Checks
import app.ui.helpers.setSafeOnClickListener
import app.flow2.CreateFoodClickListener
import createfood.CreateFoodFragmentInjector
import app.flow2.CreateFoodObserver
import app.flow2.CreateFoodViewModel
import app.flow2.NavHostFragmentProvider
import app.ui.binding.ImageTextBinding as FragmentCreateFoodBinding
import app.calories.ui.FragmentEventHandler
import dagger.hilt.internal.GeneratedComponentManager as ComponentManagerOwner
import android.content.ContextWrapper as ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import insets.WindowInsetsHandler as InsetsListener
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.util.LifecycleScopeUtil
import app.main.NavDestinationHandler
import androidx.core.view.ViewCompat as ViewCompat2

class CreateFoodFragment : BindingFragment<FragmentCreateFoodBinding>(2131558501, false), ComponentManagerOwner<Any> {

    /**
     * Built once by initComponentContext and returned from getContext after that; it stays null
     * until initComponentContext first runs.
     */
    @JvmField
    var componentContext: ComponentContextWrapper? = null

    /**
     * Read from the attach context when the wrapper is created. When true, getContext keeps
     * returning the cached wrapper even after the fragment's own context has gone null.
     */
    @JvmField
    var disableGetContextFix: Boolean = false

    /**
     * Volatile, so a manager assigned inside the lock in generatedComponent is seen fully built by
     * threads that pass the unlocked null check.
     */
    @JvmField
    @Volatile
    var componentManager: ComponentManager? = null

    @JvmField
    val componentManagerLock: Any = Any()

    /**
     * Set by whichever onAttach overload runs first, so the component step runs at most once per
     * instance.
     */
    @JvmField
    var injected: Boolean = false

    /**
     * Kotlin's default lazy is synchronized, so even concurrent first reads call
     * NavHostFragmentProvider only once.
     */
    @JvmField
    val backPressedLazy: Lazy<NavHostFragment> = lazy(NavHostFragmentProvider(this, 0) as () -> NavHostFragment)

    /**
     * Nothing resolves this until onRestoreState reads it, which is what first triggers the
     * NavController lookup.
     */
    @JvmField
    val launcherLazy: Lazy<NavController> = lazy(NavHostFragmentProvider(this, 1) as () -> NavController)

    /**
     * Scoped to this fragment's own ViewModelStore and created through the factory returned by
     * defaultViewModelProviderFactory.
     */
    val viewModel: CreateFoodViewModel by viewModels()

    override fun generatedComponent(): Any {
        // Double-checked creation of the component manager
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
        OnBackPressedHelper.addCallback(requireActivity().onBackPressedDispatcher, this, FragmentEventHandler(this, 7))
        val binding = getBinding() as FragmentCreateFoodBinding
        binding.back.setSafeOnClickListener(CreateFoodClickListener(this, 0))
        binding.done.setSafeOnClickListener(CreateFoodClickListener(this, 1))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchOnLifecycle(this, CreateFoodObserver(this, null))
    }

    override fun onRestoreState(bundle: Bundle?) {
        // Reading launcherLazy.value here forces the NavController lookup before the destination
        // listener is attached.
        launcherLazy.value.addOnDestinationChangedListener(NavDestinationHandler(this, 2))
    }

    override fun getContext(): Context? {
        // With the fix active, a detached fragment reports null like a plain fragment. Only when
        // the fix is disabled does it fall through and return the wrapper cached from an earlier
        // attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onBindListeners() {
        val binding = getBinding() as FragmentCreateFoodBinding
        ViewCompat2.setOnApplyWindowInsetsListener(binding.root, InsetsListener(23))
    }

    fun initComponentContext() {
        // Runs only once, so later attaches reuse the first wrapper; that is why
        // onAttach(Activity) checks the activity before calling this.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ComponentManager.createContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // A repeat attach must be to the same activity the existing wrapper was built from;
        // otherwise checkState fails with this message.
        Checks.checkState(context == null || ComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        // Guarded so the component is obtained once even when both attach overloads are called.
        if (!injected) {
            injected = true
            (generatedComponent() as CreateFoodFragmentInjector).javaClass
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as CreateFoodFragmentInjector).javaClass
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with the returned inflater get a context wrapped around this fragment's
        // component instead of the plain one.
        return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this))
    }
}
