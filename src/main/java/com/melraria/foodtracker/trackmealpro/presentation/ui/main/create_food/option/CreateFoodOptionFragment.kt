/*
 * Shows the optional nutrient part of the create-food form. onInitData runs ten nutrient inputs
 * (cholesterol, sodium, fiber, vitamins A, C and E, calcium, iron, potassium and zinc) through
 * setupNutrientField. onInitViews starts ItemResetCoroutine in a lifecycle-bound scope. Its
 * CreateFoodViewModel is looked up in whichever ViewModelStoreOwner ActionFunction returns rather
 * than in the default owner, so values entered here land in that owner's view model. The Hilt
 * plumbing is a hand-written FragmentComponentManager setup: a lazily built component, a wrapped
 * context and a wrapped layout inflater.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option

import com.melraria.foodtracker.trackmealpro.R
import app.onboard.ActionFunction
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import base.FormFragment
import dagger.hilt.internal.Preconditions as Checks
import app.flow2.CreateFoodViewModel
import createfoodoption.ItemResetCoroutine
import createfoodoption.NutrientFocusLambda
import createfoodoption.OptionFragmentEntryPoint
import app.addfood.viewmodel.getBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.setupNutrientField
import app.food.option.ScrollToNutrientField
import app.ui.binding.FormBinding as FragmentCreateFoodOptionBinding
import dagger.hilt.internal.GeneratedComponentManager as ComponentManagerOwner
import android.content.ContextWrapper as ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.util.LifecycleScopeUtil

class CreateFoodOptionFragment : FormFragment(R.layout.fragment_create_food_option, true), ComponentManagerOwner<Any> {

    /**
     * Created by initComponentContext from the attach context and returned by getContext from then
     * on.
     */
    @JvmField
    var componentContext: ComponentContextWrapper? = null

    /**
     * When true, getContext returns the cached wrapper even after the fragment's own context has
     * become null.
     */
    @JvmField
    var disableGetContextFix: Boolean = false

    /**
     * Volatile, so the manager assigned inside the lock is visible to the unlocked first check in
     * generatedComponent.
     */
    @JvmField
    @Volatile
    var componentManager: ComponentManager? = null

    @JvmField
    val componentManagerLock: Any = Any()

    /**
     * Flips on the first onAttach, so the entry-point cast runs once per instance.
     */
    @JvmField
    var injected: Boolean = false

    /**
     * Read only through getViewModel. The lazy does not touch its owner until its value is first
     * requested.
     */
    @JvmField
    val viewModel: Lazy<CreateFoodViewModel>

    init {
        val actionFunction = ActionFunction(this, 9)
        // viewModels with an owner producer looks the view model up in the returned owner's store,
        // so any fragment that uses the same owner and class gets the same CreateFoodViewModel
        // instance.
        viewModel = viewModels<CreateFoodViewModel>(actionFunction as () -> ViewModelStoreOwner)
    }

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
        val binding = getBinding() as FragmentCreateFoodOptionBinding
        // Each call passes one nutrient's *Used view, its value input, a scroll lambda, its unit
        // view and a focus lambda. The integers given to ScrollToNutrientField and
        // NutrientFocusLambda follow different sequences (cholesterol pairs 5 with 1, sodium 1
        // with 2, zinc 0 with 0). When adding or moving a row, both numbers must stay with that
        // row.
        setupNutrientField(binding.cholesterolUsed, binding.cholesterol, ScrollToNutrientField(this, binding, 5), binding.cholesterolUnit, NutrientFocusLambda(this, 1))
        setupNutrientField(binding.sodiumUsed, binding.sodium, ScrollToNutrientField(this, binding, 1), binding.sodiumUnit, NutrientFocusLambda(this, 2))
        setupNutrientField(binding.fiberUsed, binding.fiber, ScrollToNutrientField(this, binding, 2), binding.fiberUnit, NutrientFocusLambda(this, 3))
        setupNutrientField(binding.vitaminAUsed, binding.vitaminA, ScrollToNutrientField(this, binding, 3), binding.vitaminAUnit, NutrientFocusLambda(this, 4))
        setupNutrientField(binding.vitaminCUsed, binding.vitaminC, ScrollToNutrientField(this, binding, 4), binding.vitaminCUnit, NutrientFocusLambda(this, 5))
        setupNutrientField(binding.vitaminEUsed, binding.vitaminE, ScrollToNutrientField(this, binding, 6), binding.vitaminEUnit, NutrientFocusLambda(this, 6))
        setupNutrientField(binding.calciumUsed, binding.calcium, ScrollToNutrientField(this, binding, 7), binding.calciumUnit, NutrientFocusLambda(this, 7))
        setupNutrientField(binding.ironUsed, binding.iron, ScrollToNutrientField(this, binding, 8), binding.ironUnit, NutrientFocusLambda(this, 8))
        setupNutrientField(binding.potassiumUsed, binding.potassium, ScrollToNutrientField(this, binding, 9), binding.potassiumUnit, NutrientFocusLambda(this, 9))
        setupNutrientField(binding.zincUsed, binding.zinc, ScrollToNutrientField(this, binding, 0), binding.zincUnit, NutrientFocusLambda(this, 0))
    }

    override fun onInitViews() {
        // ItemResetCoroutine is started through LifecycleScopeUtil.launchInLifecycle, tying it to
        // this fragment's lifecycle.
        LifecycleScopeUtil.launchInLifecycle(this, ItemResetCoroutine(this, null))
    }

    override fun getContext(): Context? {
        // Returns null while detached unless the get-context fix is disabled, in which case the
        // wrapper built earlier is handed back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun getViewModel(): CreateFoodViewModel {
        // The first call fetches or creates the view model in the owner chosen in init, and later
        // calls return that same instance.
        return viewModel.value
    }

    fun initComponentContext() {
        // Builds the wrapper and reads the fix flag once; after that every call does nothing.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ComponentManager.createContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Re-attaching is allowed only to the activity the existing wrapper belongs to; a
        // different activity fails here with the retained-fragment message.
        Checks.checkState(context == null || ComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as OptionFragmentEntryPoint).javaClass
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as OptionFragmentEntryPoint).javaClass
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views receive a context wrapped around this fragment's component instead of the
        // plain inflater's context.
        return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this))
    }
}
