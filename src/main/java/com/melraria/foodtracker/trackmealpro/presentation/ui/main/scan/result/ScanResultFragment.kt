/*
 * Shows a scanned food in an editable nutrition form and does its own Hilt setup. On attach, a
 * context wrapper and a component manager are created once and shared through getContext, the
 * view-model factory and the layout inflater. onInitData attaches click, text and per-nutrient
 * input handlers. onRestoreState reads a lazily produced Food, hands it to FoodViewModel, loads
 * its image and fills each field. onInitViews starts a job tied to the fragment's lifecycle.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result

import app.onboard.ActionFunction
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.addfood.viewmodel.SearchFragment
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import app.ui.helpers.setSafeOnClickListener
import androidx.core.view.ViewCompat as ViewCompat2
import dagger.hilt.internal.GeneratedComponentManager as ComponentManagerOwner
import app.ui.binding.FormFieldsBinding
import app.notification2.UnitConverter
import app.notification.LazyInitializer
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as FragmentUtils
import dagger.hilt.android.flags.FragmentGetContextFix
import app.util.LifecycleScopeUtil
import dagger.hilt.internal.Preconditions
import app.food.update.FoodViewModel
import app.food.update.MultiTargetTextWatcher
import app.food.update.NutrientInputCallback
import app.food.update.ObserveScanResultJob
import app.food.update.ScanResultClickListener
import scanresult.ScanResultInjector
import app.food.update.SetFoodEvent
import views.ViewExtensions

/**
 * Passes a layout resource id and a flag to SearchFragment, and implements
 * GeneratedComponentManager so Hilt can ask this fragment for its component.
 */
class ScanResultFragment : SearchFragment<FormFieldsBinding>(2131558555, true), ComponentManagerOwner<Any> {
    /**
     * Wraps the host context; ensureContext creates it once, then getContext and the onAttach
     * checks reuse it.
     */
    private var componentManager: ComponentContextWrapper? = null
    /**
     * Holds the get-context-fix flag; when false and the base context is null, getContext returns
     * null instead of the wrapper.
     */
    private var contextChecked: Boolean = false

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager from
     * another thread.
     */
    @Volatile
    private var fragmentComponentManager: ComponentManager? = null
    /**
     * Lock used only while the component manager is first created.
     */
    private val componentLock = Any()
    /**
     * Shared by both onAttach overloads so the component lookup runs at most once per instance.
     */
    private var injected: Boolean = false

    /**
     * Built through the defaultViewModelProviderFactory override below.
     */
    private val foodViewModel: FoodViewModel by viewModels()

    /**
     * Computed on first read in onRestoreState; the result is cast to Food and may be null.
     */
    private val food: Lazy<Any?> = lazy(ActionFunction(this, 1))

    /**
     * Locks only when the manager is still null, so later calls just read the volatile field.
     */
    override fun generatedComponent(): Any {
        // Double-checked creation of the component manager
        if (fragmentComponentManager == null) {
            synchronized(componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = ComponentManager(this)
                }
            }
        }
        // Non-null here, because the block above assigned it under the lock if it was missing.
        return fragmentComponentManager!!.generatedComponent()
    }

    /**
     * Each ScanResultClickListener and MultiTargetTextWatcher takes this fragment and an index
     * that picks its action.
     */
    override fun onInitData() {
        binding.back.setSafeOnClickListener(ScanResultClickListener(this, 2))
        binding.edit.setSafeOnClickListener(ScanResultClickListener(this, 0))
        binding.done.setSafeOnClickListener(ScanResultClickListener(this, 1))
        binding.title.addTextChangedListener(MultiTargetTextWatcher(this, 0))
        // Each row passes the amount field, the nutrient field, a LazyInitializer, the unit view
        // and a NutrientInputCallback. Every row uses its own pair of indices, so reusing one
        // would give two rows the same handler.
        bindNutrientInput(binding.totalUsed, binding.weight, LazyInitializer(15), binding.totalUnit, NutrientInputCallback(this, 8))
        bindNutrientInput(binding.caloriesUsed, binding.calories, LazyInitializer(16), binding.caloriesUnit, NutrientInputCallback(this, 9))
        bindNutrientInput(binding.carbUsed, binding.carb, LazyInitializer(17), binding.carbUnit, NutrientInputCallback(this, 10))
        bindNutrientInput(binding.proteinUsed, binding.protein, LazyInitializer(18), binding.proteinUnit, NutrientInputCallback(this, 11))
        bindNutrientInput(binding.fatUsed, binding.fat, LazyInitializer(19), binding.fatUnit, NutrientInputCallback(this, 12))
        bindNutrientInput(binding.cholesterolUsed, binding.cholesterol, LazyInitializer(20), binding.cholesterolUnit, NutrientInputCallback(this, 13))
        bindNutrientInput(binding.sodiumUsed, binding.sodium, LazyInitializer(21), binding.sodiumUnit, NutrientInputCallback(this, 14))
        bindNutrientInput(binding.fiberUsed, binding.fiber, LazyInitializer(7), binding.fiberUnit, NutrientInputCallback(this, 0))
        bindNutrientInput(binding.vitaminAUsed, binding.vitaminA, LazyInitializer(8), binding.vitaminAUnit, NutrientInputCallback(this, 1))
        bindNutrientInput(binding.vitaminCUsed, binding.vitaminC, LazyInitializer(9), binding.vitaminCUnit, NutrientInputCallback(this, 2))
        bindNutrientInput(binding.vitaminEUsed, binding.vitaminE, LazyInitializer(10), binding.vitaminEUnit, NutrientInputCallback(this, 3))
        bindNutrientInput(binding.calciumUsed, binding.calcium, LazyInitializer(11), binding.calciumUnit, NutrientInputCallback(this, 4))
        bindNutrientInput(binding.ironUsed, binding.iron, LazyInitializer(12), binding.ironUnit, NutrientInputCallback(this, 5))
        bindNutrientInput(binding.potassiumUsed, binding.potassium, LazyInitializer(13), binding.potassiumUnit, NutrientInputCallback(this, 6))
        bindNutrientInput(binding.zincUsed, binding.zinc, LazyInitializer(14), binding.zincUnit, NutrientInputCallback(this, 7))
    }

    override fun onInitViews() {
        // Passes null as the job's second argument, and the launch is bound to this fragment's
        // lifecycle.
        LifecycleScopeUtil.launchOnLifecycle(this, ObserveScanResultJob(this, null))
    }

    /**
     * Ignores the bundle and rebuilds the form from the lazy food. If it is null, nothing is
     * changed.
     */
    override fun onRestoreState(bundle: Bundle?) {
        val value = food.value as Food?
        if (value != null) {
            // The food goes to the view model before the fields are filled, so the model and the
            // form start from the same Food.
            getViewModel().onEvent(SetFoodEvent(value))
            // Loads the image as a centre-cropped bitmap without a fade.
            Glide.with(requireContext()).asBitmap().load(value.urlImage).centerCrop().dontAnimate()
                .into(binding.foodImage)
            binding.title.setText(value.name)
            // Takes the first element of unitRecent as a Number. For example, an Int 100 becomes
            // 100f before formatFloat formats it.
            binding.totalUsed.setText(UnitConverter.formatFloat((value.unitRecent.first as Number).toFloat()))
            ViewExtensions.show(binding.totalUnit)
            // Formats one string resource with a second resource string as its argument; the other
            // labels below do the same.
            binding.totalLabel.setText(getString(2132017905, getString(2132018011)))
            // Each nutrient is turned into a string and passed through parseAndFormat before
            // display, and its unit view is then shown.
            binding.caloriesUsed.setText(UnitConverter.parseAndFormat(value.calories.toString()))
            ViewExtensions.show(binding.caloriesUnit)
            binding.caloriesLabel.setText(getString(2132017900, getString(2132018012)))
            binding.carbUsed.setText(UnitConverter.parseAndFormat(value.carbohydrate.toString()))
            ViewExtensions.show(binding.carbUnit)
            binding.carbLabel.setText(getString(2132017900, getString(2132018036)))
            binding.proteinUsed.setText(UnitConverter.parseAndFormat(value.protein.toString()))
            ViewExtensions.show(binding.proteinUnit)
            binding.proteinLabel.setText(getString(2132017900, getString(2132018018)))
            binding.fatUsed.setText(UnitConverter.parseAndFormat(value.fat.toString()))
            ViewExtensions.show(binding.fatUnit)
            binding.cholesterolUsed.setText(UnitConverter.parseAndFormat(value.cholesterol.toString()))
            ViewExtensions.show(binding.cholesterolUnit)
            binding.sodiumUsed.setText(UnitConverter.parseAndFormat(value.sodium.toString()))
            ViewExtensions.show(binding.sodiumUnit)
            binding.fiberUsed.setText(UnitConverter.parseAndFormat(value.fiber.toString()))
            ViewExtensions.show(binding.fiberUnit)
            binding.vitaminAUsed.setText(UnitConverter.parseAndFormat(value.vitaminARAE.toString()))
            ViewExtensions.show(binding.vitaminAUnit)
            binding.vitaminCUsed.setText(UnitConverter.parseAndFormat(value.vitaminC.toString()))
            ViewExtensions.show(binding.vitaminCUnit)
            binding.vitaminEUsed.setText(UnitConverter.parseAndFormat(value.vitaminE.toString()))
            ViewExtensions.show(binding.vitaminEUnit)
            binding.calciumUsed.setText(UnitConverter.parseAndFormat(value.calcium.toString()))
            ViewExtensions.show(binding.calciumUnit)
            binding.ironUsed.setText(UnitConverter.parseAndFormat(value.ironFe.toString()))
            ViewExtensions.show(binding.ironUnit)
            binding.potassiumUsed.setText(UnitConverter.parseAndFormat(value.potassiumK.toString()))
            ViewExtensions.show(binding.potassiumUnit)
            binding.zincUsed.setText(UnitConverter.parseAndFormat(value.zincZn.toString()))
            ViewExtensions.show(binding.zincUnit)
        }
    }

    /**
     * Returns null only when the base context is null and the flag is false. Otherwise it makes
     * sure the wrapper exists and returns it in place of the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextChecked) {
            return null
        }
        ensureContext()
        return componentManager
    }

    /**
     * Wraps the default factory so that viewModels() builds FoodViewModel through Hilt's fragment
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return FragmentUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onBindListeners() {
        // Pads top and bottom by the system bar insets, sets left and right to zero, and returns
        // the insets unchanged so they still reach child views.
        ViewCompat2.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    fun getViewModel(): FoodViewModel {
        return foodViewModel
    }

    /**
     * Creates the wrapper only on the first call and reads the flag from the unwrapped base
     * context at the same time.
     */
    fun ensureContext() {
        if (componentManager == null) {
            componentManager = ComponentManager.createContextWrapper(super.getContext(), this) as ComponentContextWrapper
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Fails with the given message if a wrapper from an earlier attach belongs to a different
     * activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        if (!injected) {
            injected = true
            generatedComponent() as ScanResultInjector
        }
    }

    /**
     * Same setup as the Activity overload, without the activity check. The injected flag stops a
     * second lookup when both overloads run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injected) {
            injected = true
            generatedComponent() as ScanResultInjector
        }
    }

    /**
     * Clones the inflater into a component-aware context, so views inflated for this fragment see
     * its component.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this))
    }
}
