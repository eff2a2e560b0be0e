/*
 * Edits a recipe's name, topic, serving size and ingredient list, sending each edit as an event to
 * a CreateRecipeViewModel. The view model is stored in the grandparent fragment, so nested
 * fragments asking it for this type share one instance. Its ingredients flow feeds a
 * SelectedFoodAdapter whose delete taps remove ingredients. The adapter lives as long as the
 * fragment: onRestoreState attaches it and onDestroyView detaches it.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coroutine.launchOnStarted
import app.createrecipe.UpdateServingSize as ChangeServingEvent
import app.createrecipe.CreateRecipeViewModel
import app.createrecipe.FetchFoodDetailEvent
import app.createrecipe.UpdateNameFoodEvent as RecipeNameChangedEvent
import app.createrecipe.RemoveFoodEvent as RemoveIngredientEvent
import app.createrecipe.overview.OverviewLazyProvider
import app.createrecipe.EmptyEvent
import app.createrecipe.UpdateTopicFoodEvent as SelectTopicEvent
import app.ui.binding.FoodEntryBinding
import app.flow.HiltFragment
import app.popup.TopicPopup
import app.selection.ui.SelectedFoodAdapter
import app.util.ViewUtils

class CreateRecipeOverviewFragment :
    HiltFragment<FoodEntryBinding>(6) {

    private fun showTopicPopup() {
        // The keyboard is hidden first so it does not stay open over the popup anchored on
        // foodTopic; the chosen topic comes back as an UpdateTopicFoodEvent.
        ViewUtils.hideKeyboard(this, binding.foodName)
        TopicPopup.show(binding.foodTopic, viewModel.foodTopics.items.value) { topic ->
            viewModel.onEvent(SelectTopicEvent(topic))
        }
    }

    /**
     * requireParentFragment is called twice, so the view model belongs to the grandparent fragment
     * and is built by the activity's default factory.
     */
    private val viewModel: CreateRecipeViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val adapter by lazy { SelectedFoodAdapter() }

    override fun onInitData() {
        adapter.run {
            onRetryListener = { OverviewLazyProvider(this@CreateRecipeOverviewFragment, 2)() }
            onDeleteClickListener = { food -> viewModel.onEvent(RemoveIngredientEvent(food)) }
        }

        binding.run {
            icon.setOnClickListener {
                // Only the first search result is used, and only if it has an online value; with a
                // null or empty list, or no online data, the tap does nothing.
                val food = viewModel.searchFoodState.value.data?.firstOrNull()
                if (food != null) {
                    food.online?.let { data ->
                        viewModel.onEvent(FetchFoodDetailEvent(data, food.name))
                    }
                }
            }

            foodName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(this@CreateRecipeOverviewFragment, foodName)
                }
                // Returning false leaves the action unhandled, so the default Done handling still
                // runs after the keyboard is hidden.
                false
            }
            foodName.doAfterTextChanged {
                viewModel.onEvent(RecipeNameChangedEvent(it.toString()))
            }

            foodTopic.setOnClickListener { showTopicPopup() }

            // Serving values reach the trailing lambda and go out as UpdateServingSize; the third
            // argument is a lambda that hides the keyboard from edtServing.
            setupSearchListeners(
                edtServing,
                serving,
                { ViewUtils.hideKeyboard(this@CreateRecipeOverviewFragment, edtServing) },
                null
            ) { servings -> viewModel.onEvent(ChangeServingEvent(servings)) }

            fatLabel.setOnClickListener {
                viewModel.onEvent(EmptyEvent)
            }
        }
    }

    override fun onInitViews() {
        launchOnStarted {
            viewModel.ingredients.collect { ingredients -> adapter.submitList(ingredients) }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.ingredientList.run {
            itemAnimator = null
            adapter = this@CreateRecipeOverviewFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here, and the old RecyclerView no
        // longer holds it.
        binding.ingredientList.adapter = null
        super.onDestroyView()
    }
}
