/*
 * Runs a food detail screen. onInitData binds the back-press, click and focus handlers, and
 * onInitViews starts the field collector. onRestoreState hands any pendingArgs to the view model
 * as a SetFoodSelected event, then decides whether to show a tutorial overlay. The Hilt component
 * is created lazily under a lock, and getContext, onGetLayoutInflater and the view model factory
 * all go through it. Whichever onAttach overload runs first checks the component's type once, and
 * onDestroyView dismisses any tutorial controller.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import backpress.OnBackPressedHelper
import app.addfood.viewmodel.BindingFragment as BaseFragment
import app.addfood.viewmodel.ClickListener as BindingClickListener
import app.ui.binding.AbstractFormBinding as FragmentFoodDetailBinding
import insets.WindowInsetsHandler as MultiCallbackAdapter
import dagger.hilt.internal.Preconditions as StateChecks
import com.orhanobut.hawk.Hawk
import app.ui.helpers.setSafeOnClickListener
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import android.content.ContextWrapper as FragmentContextWrapper
import app.util.LifecycleScopeUtil
import focus.FocusListener
import fooddetail.AddFoodDetailInjector
import app.food.amount.FoodDetailCallback as BackPressedCallback
import app.food.amount.FoodDetailClickListener
import app.food.amount.FoodFieldObserver as FoodDetailCollector
import app.food.amount.FoodDetailViewModel
import app.food.amount.AddFoodDetailAction as FragmentCallback
import app.food.amount.SetFoodSelected as SetFoodSelectedEvent
import app.food.amount.add
import app.food.amount.back
import app.food.amount.favourite
import app.food.update.MultiTargetTextWatcher
import dagger.hilt.internal.GeneratedComponentManager as ComponentManagerOwner
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.selection.ui.SelectedFood
import app.dispatch.TaggedTask
import kotlinx.coroutines.CoroutineScope
import ui.overlay.AnimationController
import ui.overlay.AnimationSetBuilder
import ui.overlay.Target
import androidx.core.view.ViewCompat as ViewCompat2

class AddFoodDetailFragment : BaseFragment<FragmentFoodDetailBinding>(2131558497, true), ComponentManagerOwner<Any> {
    companion object {
        /**
         * Shared by every instance of this fragment. onRestoreState sends it to the view model each
         * time while it is set, and nothing here clears it.
         */
        var pendingArgs: SelectedFood? = null
    }

    /**
     * Created once by initializeComponentContext, then handed out by getContext in place of the
     * base context.
     */
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Read from the base context at first initialization. While false, getContext returns null
     * whenever the base context is null; while true, it keeps returning the stored wrapper.
     */
    var disableGetContextFix = false
    /**
     * Volatile so that the unlocked check in generatedComponent sees a manager another thread has
     * written.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    /**
     * The coach mark's target (the amount row), its overlay builder and the controller built from
     * it, laid when the tutorial is first shown.
     */
    @JvmField
    var tutorialView: Target? = null
    @JvmField
    var tutorialDelegate: AnimationSetBuilder? = null
    @JvmField
    var viewCleanup: AnimationController? = null
    val componentManagerLock = Any()
    /**
     * Shared by both onAttach overloads so that the component type check runs once per instance,
     * even if both overloads are called.
     */
    var injected = false

    /**
     * Scope of work the screen runs while it is open; cancelled before the screen is left.
     */
    var fragmentCoroutineScope: CoroutineScope? = null

    /**
     * Sends the quantity typed to the view model (MultiTargetTextWatcher type 2).
     */
    val textListener = MultiTargetTextWatcher(this, 2)

    /**
     * viewModels() reads defaultViewModelProviderFactory, which is overridden below, so the view
     * model is created through Hilt's fragment factory.
     */
    val viewModel: FoodDetailViewModel by viewModels()
    val lazyArgs = lazy(FragmentCallback(this, 0))

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner one stops two threads that both saw null from each creating a manager.
     */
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

        // Each click handler gets this fragment and its own index, 0 to 3 for
        // FoodDetailClickListener. back, favourite and add go through setSafeOnClickListener,
        // while bottomLayout and contentFrame use the plain setter.
        binding.back.setSafeOnClickListener(FoodDetailClickListener(this, 0))
        binding.favourite.setSafeOnClickListener(FoodDetailClickListener(this, 1))
        binding.bottomLayout.setOnClickListener(BindingClickListener(2, this, binding))
        binding.contentFrame.setOnClickListener(FoodDetailClickListener(this, 2))
        binding.inputField.setOnFocusChangeListener(FocusListener(this, 2))
        binding.add.setSafeOnClickListener(FoodDetailClickListener(this, 3))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchOnLifecycle(this, FoodDetailCollector(this, null))
    }

    override fun onRestoreState(bundle: Bundle?) {
        pendingArgs?.let {
            viewModel.onEvent(SetFoodSelectedEvent(it))
        }
        // Hawk.get defaults to true, so the tutorial is attempted until IS_SHOW_TUTORIAL is
        // stored. A stored value that is not a Boolean makes the cast throw ClassCastException.
        if (Hawk.get("IS_SHOW_TUTORIAL", true) as Boolean) {
            val showTutorial = FragmentCallback(this, 1)
            // When both tutorial fields are set, the overlay is reused and nothing is inflated; if
            // either is null, a fresh layout is built below.
            if (tutorialView != null && tutorialDelegate != null) {
                showTutorial.invoke()
                return
            }
            val layout = FrameLayout(requireContext())
            // Because a root is passed, inflate attaches the layout to the FrameLayout and returns
            // that FrameLayout. So view is the container, and findViewById searches inside it.
            val view = layoutInflater.inflate(2131558604, layout)
            val markdownCardView = view.findViewById<ConstraintLayout>(2131363204)
            // Posting queues the task on topLayout's message queue, so the tutorial is set up
            // later on the main thread rather than during this restore call.
            binding.topLayout.post(TaggedTask(10, this, showTutorial, markdownCardView, view))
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
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onBindListeners() {
        val insetsListener = MultiCallbackAdapter(19)
        ViewCompat2.setOnApplyWindowInsetsListener(binding.root, insetsListener)
    }

    /**
     * Reads super.getContext rather than the overridden getContext, which calls this method and
     * would recurse. Only the first call builds the wrapper and reads the flag.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = ComponentManager.createContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * On the first attach, wrapper is null and the check passes. On a later attach, the wrapper's
     * activity must be the very instance now passed, or checkState throws.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        StateChecks.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The component has nothing to inject; the cast only checks its type.
            (generatedComponent() as AddFoodDetailInjector).javaClass
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The component has nothing to inject; the cast only checks its type.
            (generatedComponent() as AddFoodDetailInjector).javaClass
        }
    }

    override fun onDestroyView() {
        viewCleanup?.dismiss()
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this))
    }
}
