/*
 * Hosts the create-meal flow in a fragment whose root view is padded by the system-bar insets. It
 * is backed by an AddFoodViewModel created with the activity's default factory. Setup registers a
 * back-press handler, launches a lifecycle-bound observer coroutine, and forwards food details and
 * a meal held in static fields to the view model as events.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal

import backpress.addBackCallback as addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.addfood.viewmodel.BindingFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import app.addfood2.AddFoodEvent
import app.addfood2.AddFoodViewModel
import app.addfood2.NavHostFragmentProvider
import app.addfood2.ObserveCreateMealSuspend
import app.addfood2.UpdateFoodEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SimpleRootBinding as FrameContainerBinding
import app.calories.ui.FragmentEventHandler
import app.util.LifecycleScopeUtil
import app.selection.ui.SelectedFood

@AndroidEntryPoint
class CreateMealFragment : BindingFragment<FrameContainerBinding>(R.layout.fragment_create_meal, false) {

    /**
     * Only the factory comes from the activity; the owner is still this fragment, so each fragment
     * instance gets its own view model rather than sharing the activity's.
     */
    val viewModel: AddFoodViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Neither provider runs until its lazy's value is first read; the two lazies differ only in
     * the index passed to NavHostFragmentProvider.
     */
    val firstLazy = lazy(NavHostFragmentProvider(this, 0))

    val secondLazy = lazy(NavHostFragmentProvider(this, 1))

    override fun onInitData() {
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = FragmentEventHandler(this, 12))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchOnLifecycle(this, ObserveCreateMealSuspend(this, null))
    }

    override fun onBindListeners() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Every system-bar edge becomes padding on the root, so content sits inside the bars
            // instead of under them.
            view.updatePadding(
                left = insets.left,
                top = insets.top,
                right = insets.right,
                bottom = insets.bottom
            )
            // The insets are returned as received rather than consumed, so child views can still
            // read them.
            windowInsets
        }
    }

    override fun onSetupObservers() {
        // Neither static field is reset here, so whatever they hold when setup runs is sent again
        // each time it runs. AddFoodEvent always goes before UpdateFoodEvent.
        AddFoodDetailFragment.pendingArgs?.let { viewModel.onEvent(AddFoodEvent(it)) }
        pendingMeal?.let {
            viewModel.onEvent(UpdateFoodEvent(it))
        }
    }

    companion object {
        /**
         * Lives in the companion, so it outlives any single fragment instance; while it is null,
         * no update event is sent.
         */
        var pendingMeal: SelectedFood? = null
    }
}
