/*
 * Lets the user search foods and add them to a recipe being built. Text typed into the search box
 * goes to CreateRecipeViewModel as a search event, and the view model's searchResults flow is
 * collected into a SelectedFoodAdapter. Taps on the adapter's rows go back to the view model as
 * events. onDestroyView clears the query before the view goes away.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.viewmodel.BindingFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import coroutine.launchOnStarted
import app.createrecipe.AddFoodEvent as AddIngredientEvent
import app.createrecipe.PlusFoodEvent as ChangeAmountEvent
import app.createrecipe.CreateRecipeViewModel
import app.addfood.recipe.FoodEventHandler
import app.createrecipe.SearchFoodAllEvent
import app.createrecipe.AddFoodEvent as SelectFoodEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentAddFoodRecipeBinding
import app.main.MainViewModel
import app.selection.ui.SelectedFoodAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.addfood.recipe.ActivityViewModelProvider
import app.addfood.recipe.FragmentSupplier
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.submitList

@AndroidEntryPoint
class AddFoodRecipeFragment :
    BindingFragment<FragmentAddFoodRecipeBinding>(R.layout.fragment_add_food_recipe, false) {
    val viewModel: CreateRecipeViewModel by viewModels(ownerProducer = FragmentSupplier(this, 0) as () -> ViewModelStoreOwner, factoryProducer = ActivityViewModelProvider(this, 2) as () -> ViewModelProvider.Factory)
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onInitData() {
        adapter.run {
            // Add taps and row taps both send an AddFoodEvent for the tapped food, imported here
            // under two names; amount edits send PlusFoodEvent instead.
            onAddClickListener = { food -> viewModel.onEvent(AddIngredientEvent(food)) }
            onAmountChangeListener = { food -> viewModel.onEvent(ChangeAmountEvent(food)) }
            onNameClickListener = FoodEventHandler(this@AddFoodRecipeFragment, 3)
            onItemClickListener = { food -> viewModel.onEvent(SelectFoodEvent(food)) }
        }

        binding.run {
            back.setSafeOnClickListener {
                findNavController().navigateUp()
            }

            // This runs after every edit, so each keystroke sends the whole current text as a new
            // search query.
            edtSearch.doAfterTextChanged {
                viewModel.onEvent(SearchFoodAllEvent(it.toString()))
            }

            clearText.setSafeOnClickListener {
                // Emptying the field triggers the listener above, which sends an empty query, so
                // no separate event is needed here.
                edtSearch.setText("")
            }
        }
    }

    override fun onInitViews() {
        launchOnStarted {
            viewModel.searchResults.collect { foods -> adapter.submitList(foods) }
        }
    }

    // adapter
    private val adapter by lazy {
        // The adapter is created once per fragment instance and reused when the view is rebuilt,
        // so the listeners set in onInitData stay attached.
        SelectedFoodAdapter()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            // With no item animator, rows update without animation when a new result list arrives.
            itemAnimator = null
            adapter = this@AddFoodRecipeFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onDestroyView() {
        // This sends an empty query before the view is destroyed, so the view model does not keep
        // the last typed text.
        viewModel.onEvent(SearchFoodAllEvent(""))
        super.onDestroyView()
    }
}
