/*
 * Shows a list of foods to pick for deletion. Row taps send AddOrRemoveFood to a
 * DeleteFoodViewModel, and the back, select-all and delete buttons use DeleteFoodClickListener
 * instances that differ only by an index. onSetupObservers sends the view model its starting
 * event. Two flows drive the screen: uiState goes through DeleteFoodCollector and summaryState
 * through IndexedFlowCollector.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.SearchFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import coroutine.launchOnStarted
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.IconRecyclerBinding
import app.deletefood.DeleteFoodActions
import app.deletefood.FoodConverters as DeleteFoodInitEvent
import app.deletefood.AddOrRemoveFood
import app.deletefood.DeleteFoodClickListener
import app.deletefood.DeleteFoodCollector
import app.deletefood.DeleteFoodViewModel
import app.calories.ui.IndexedFlowCollector
import app.selection.ui.SelectedFoodAdapter

@AndroidEntryPoint
class DeleteFoodFragment : SearchFragment<IconRecyclerBinding>(
    R.layout.fragment_delete_food,
    true
) {
    /**
     * The view model is owned by this fragment but built with the activity's default factory.
     */
    val viewModel: DeleteFoodViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onSetupObservers() {
        viewModel.onEvent(DeleteFoodInitEvent)
    }

    override fun onInitData() {
        adapter.onItemClickListener = { food -> viewModel.onEvent(AddOrRemoveFood(food)) }
        binding.run {
            back.setSafeOnClickListener(DeleteFoodClickListener(this@DeleteFoodFragment, 0))
            selectAll.setSafeOnClickListener(DeleteFoodClickListener(this@DeleteFoodFragment, 1))
            delete.setSafeOnClickListener(DeleteFoodClickListener(this@DeleteFoodFragment, 2))
        }
    }

    override fun onInitViews() {
        launchOnStarted {
            // A new DeleteFoodCollector is made for each uiState value and invoked with that
            // value.
            viewModel.uiState.collect { DeleteFoodCollector(this@DeleteFoodFragment)(it) }
        }
        // The count of picked foods, the delete button and the select-all check follow the picks.
        launchOnStarted {
            viewModel.summaryState.collect(IndexedFlowCollector(this@DeleteFoodFragment, 21))
        }
    }

    @Suppress("UNCHECKED_CAST")
    val adapter: SelectedFoodAdapter by lazy(DeleteFoodActions(this, 0) as () -> SelectedFoodAdapter)

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.run {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, rows redraw without change animations when the picks change.
            list.itemAnimator = null
        }
    }

    override fun onBindListeners() {
        // Keeps the content below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding takes the status bar height; the left, right and bottom sides
            // keep their current padding.
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            // The insets are returned unchanged, so child views still receive them.
            insets
        }
    }

}
