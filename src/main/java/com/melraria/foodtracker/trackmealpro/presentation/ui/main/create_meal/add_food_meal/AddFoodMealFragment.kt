/*
 * Shows a list of foods to add to a meal, with search, back, clear and create-new-food actions. It
 * is backed by an AddFoodViewModel, whose owner comes from AddFoodMealAdapterLambda index 0, and
 * by the activity's MainViewModel. onInitData wires the adapter callbacks and view listeners, each
 * a small handler object given this fragment and an index. onInitViews launches a lifecycle-bound
 * collector, and onRestoreState attaches the adapter and layout manager. Tearing down the view
 * resets the search to an empty query.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal

import addfoodmeal.AddFoodMealAdapterLambda
import addfoodmeal.AddFoodMealClickHandler
import addfoodmeal.AddFoodMealClickListener
import addfoodmeal.AddFoodMealScrollListener
import addfoodmeal.ObserveAddFoodMealSuspend
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.ClickListener as AddFoodMealClearListener
import app.ui.helpers.setSafeOnClickListener
import app.addfood2.AddFoodViewModel
import app.addfood2.SearchFoodAllEvent
import app.ui.binding.IndicatorBaseBinding
import app.main.MainViewModel
import scope.launchOnLifecycle
import app.selection.ui.SelectedFoodAdapter
import app.addfood.GeneratedFragment
import app.food.update.MultiTargetTextWatcher

class AddFoodMealFragment : GeneratedFragment<IndicatorBaseBinding>(5) {

    /**
     * The owner returned by the lambda decides how far this view model is shared, so changing that
     * lambda changes which screens see the same search state.
     */
    val viewModel: AddFoodViewModel by viewModels(ownerProducer = AddFoodMealAdapterLambda(this, 0))

    /**
     * Scoped to the activity, so it is the same instance every fragment of that activity gets.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Built on first access, so onInitData, which sets its callbacks, and onRestoreState, which
     * attaches it, both use the one instance.
     */
    val adapter: SelectedFoodAdapter by lazy(AddFoodMealAdapterLambda(this, 1))

    override fun onInitData() {
        adapter.apply {
            // All four callbacks use one handler class and differ only in the index passed with
            // the fragment.
            onItemClickListener = AddFoodMealClickHandler(this@AddFoodMealFragment, 0)
            onAmountChangeListener = AddFoodMealClickHandler(this@AddFoodMealFragment, 1)
            onNameClickListener = AddFoodMealClickHandler(this@AddFoodMealFragment, 2)
            onAddClickListener = AddFoodMealClickHandler(this@AddFoodMealFragment, 3)
        }

        binding.apply {
            rvMealList.addOnScrollListener(AddFoodMealScrollListener(this@AddFoodMealFragment))
            back.setSafeOnClickListener(AddFoodMealClickListener(this@AddFoodMealFragment, 0))
            edtSearch.addTextChangedListener(MultiTargetTextWatcher(this@AddFoodMealFragment, 5))
            // Inside binding.apply, the bare this is the binding, so this listener receives both
            // the binding and the fragment along with code 9.
            clearText.setSafeOnClickListener(AddFoodMealClearListener(9, this, this@AddFoodMealFragment))
            createNewFood.setSafeOnClickListener(AddFoodMealClickListener(this@AddFoodMealFragment, 1))
        }
    }

    override fun onInitViews() {
        launchOnLifecycle(ObserveAddFoodMealSuspend(this, null))
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.rvMealList.apply {
            // With no item animator, list changes are applied without animation.
            itemAnimator = null
            adapter = this@AddFoodMealFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onDestroyView() {
        // Sends an empty query string each time the view is torn down, before the base class runs
        // its own cleanup.
        viewModel.onEvent(SearchFoodAllEvent(""))
        super.onDestroyView()
    }
}
