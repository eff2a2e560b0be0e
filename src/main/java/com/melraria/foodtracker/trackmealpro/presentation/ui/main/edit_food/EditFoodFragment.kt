package com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.SearchFragment
import app.onboard.ActionFunction
import app.selection.ui.SelectedFoodAdapter
import app.ui.binding.ShimmerRecyclerBinding
import app.ui.editfood.EditFoodClickListener
import app.ui.editfood.EditFoodFlowCollector
import app.ui.editfood.EditFoodViewModel
import app.ui.editfood.FoodSelectionCallback
import app.util.LifecycleScopeUtil
import com.core.adslib.sdk.cache.AdCacheManager
import com.melraria.foodtracker.trackmealpro.R
import kotlinx.coroutines.CoroutineScope

/**
 * The meal editor: the foods logged to the selected meal, each with + and −, the meal's budget,
 * its calories as edited and whether they stay on target; delete opens the delete screen, save
 * writes the amounts back. Reached from the meal page by action_myMeals_to_mealEditor.
 */
class EditFoodFragment : SearchFragment<ShimmerRecyclerBinding>(R.layout.fragment_edit_food, true) {

    val viewModel: EditFoodViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /** Built by ActionFunction kind 18 for the edit-food list type. */
    @Suppress("UNCHECKED_CAST")
    val adapter: SelectedFoodAdapter by lazy(ActionFunction(this, 18) as () -> SelectedFoodAdapter)

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Amount changes resubmit the rows; no change animation.
        binding.list.itemAnimator = null
    }

    override fun onInitData() {
        adapter.onAddClickListener = FoodSelectionCallback(this, 0)
        adapter.onDeleteClickListener = FoodSelectionCallback(this, 1)
        AdCacheManager.initNativeEdit(requireActivity(), "NATIVE_EDIT")
    }

    override fun onBindListeners() {
        binding.back.setOnClickListener(EditFoodClickListener(this, 0))
        binding.delete.setOnClickListener(EditFoodClickListener(this, 1))
        binding.save.setOnClickListener(EditFoodClickListener(this, 2))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSetupObservers() {
        LifecycleScopeUtil.launchOnStarted(this, EditFoodFlowCollector(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
