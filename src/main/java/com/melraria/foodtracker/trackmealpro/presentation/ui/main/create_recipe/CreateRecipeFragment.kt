/*
 * Hosts the create-recipe flow in a fragment that mirrors the meal screen's setup but is backed by
 * a CreateRecipeViewModel. It registers a back-press handler with code 14, launches a
 * lifecycle-bound observer coroutine, pads the root by the system-bar insets, and forwards food
 * details and a pending recipe held in static fields as events.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe

import backpress.addBackCallback as addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.addfood.viewmodel.BindingFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import app.createrecipe.AddFoodEvent
import app.createrecipe.NavHostProvider as CreateRecipeLambda
import app.createrecipe.CreateRecipeViewModel
import app.createrecipe.RecipeObserverFunction
import app.createrecipe.UpdateFoodEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FrameContainerBinding as FragmentCreateRecipeBinding
import app.calories.ui.FragmentEventHandler
import scope.launchOnLifecycle
import app.selection.ui.SelectedFood

@AndroidEntryPoint
class CreateRecipeFragment : BindingFragment<FragmentCreateRecipeBinding>(R.layout.fragment_create_recipe, false) {

    /**
     * Created through the activity's default factory but owned by this fragment, so the recipe
     * state lives only as long as this fragment.
     */
    val viewModel: CreateRecipeViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Each provider runs once, on the first read of its lazy's value, and the two differ only by
     * index 0 or 1.
     */
    val firstLazy = lazy(CreateRecipeLambda(this, 0))

    val secondLazy = lazy(CreateRecipeLambda(this, 1))

    override fun onInitData() {
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = FragmentEventHandler(this, 14))
    }

    override fun onInitViews() {
        launchOnLifecycle(RecipeObserverFunction(this, null))
    }

    override fun onBindListeners() {
        // The root picks up the system-bar insets as padding on all four sides, and the listener
        // returns the insets unchanged so children also receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = insets.left,
                top = insets.top,
                right = insets.right,
                bottom = insets.bottom
            )
            windowInsets
        }
    }

    override fun onSetupObservers() {
        // Food details are forwarded before the pending recipe. Neither static is cleared here, so
        // a later run of this method sends the same values again.
        AddFoodDetailFragment.pendingArgs?.let {
            viewModel.onEvent(AddFoodEvent(it))
        }
        pendingRecipe?.let {
            viewModel.onEvent(UpdateFoodEvent(it))
        }
    }

    companion object {
        /**
         * A companion field shared by all instances; null means no update event is sent.
         */
        var pendingRecipe: SelectedFood? = null
    }
}
