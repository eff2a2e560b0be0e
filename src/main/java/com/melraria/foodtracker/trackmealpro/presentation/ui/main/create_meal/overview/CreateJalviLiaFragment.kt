/*
 * Edits a meal's overview: a name field, a topic chosen from a popup, a list of selected foods
 * with remove and select callbacks, and an add-to-meal button. Listeners are wired in onInitData,
 * a collector is launched in onInitViews, and the list gets its adapter and layout manager in
 * onRestoreState. updateAddButtonVisibility depends on that layout manager already being set. A
 * main-looper Handler is kept for the view's lifetime and emptied in onDestroyView.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import base.EditorActionListener
import app.flow.HiltFragment
import app.addfood2.AddFoodViewModel
import app.ui.binding.SearchBindingBase as OverviewBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.extensions.hideKeyboard
import app.jalvilia.FoodSelectionHandler
import app.jalvilia.JalviLiaCollector
import app.jalvilia.OverviewClickListener
import app.jalvilia.AddFoodMealTopicFragmentLambda as OverviewLambda
import app.jalvilia.OverviewScrollListener
import app.popup.TopicPopup
import app.util.LifecycleScopeUtil
import app.selection.ui.SelectedFoodAdapter
import app.food.update.MultiTargetTextWatcher

class CreateJalviLiaFragment : HiltFragment<OverviewBinding>(5) {

    /**
     * The lambda is cast to a plain function type so viewModels can call it as its owner producer;
     * index 0 selects the owner.
     */
    val viewModel: AddFoodViewModel by viewModels(ownerProducer = OverviewLambda(this, 0) as () -> ViewModelStoreOwner)

    /**
     * The Lazy object itself is exposed, not only the delegated property, so other code can hold
     * it or check whether the adapter has been created.
     */
    val adapterLazy: Lazy<SelectedFoodAdapter> = lazy(OverviewLambda(this, 1) as () -> SelectedFoodAdapter)

    /**
     * Delegates to adapterLazy, so reading adapter and reading adapterLazy.value give the same
     * instance.
     */
    val adapter: SelectedFoodAdapter by adapterLazy

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onInitData() {
        adapter.apply {
            onRemoveListener = OverviewLambda(this@CreateJalviLiaFragment, 2)
            onItemSelectedListener = FoodSelectionHandler(this@CreateJalviLiaFragment, 0)
        }

        binding.apply {
            ivBackward.setOnClickListener(OverviewClickListener(this@CreateJalviLiaFragment, 0))
            // One listener instance, with index 2, handles IME actions from the name field.
            val editorActionListener = EditorActionListener(this@CreateJalviLiaFragment, 2)
            foodName.setOnEditorActionListener(editorActionListener)
            foodName.addTextChangedListener(MultiTargetTextWatcher(this@CreateJalviLiaFragment, 6))
            foodTopic.setOnClickListener(OverviewClickListener(this@CreateJalviLiaFragment, 1))
            rvSelectedFood.addOnScrollListener(OverviewScrollListener(this@CreateJalviLiaFragment))
            addFoodToMeal.setOnClickListener(OverviewClickListener(this@CreateJalviLiaFragment, 2))
        }

        // Set outside the apply block, but it is the same binding, so the effect is identical.
        binding.llIngredient.setOnClickListener(OverviewClickListener(this, 3))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchOnLifecycle(this, JalviLiaCollector(this, null))
    }

    /**
     * Closes the keyboard on the name field first, then anchors the popup at the topic view,
     * passing the mixedFoods value read at this moment.
     */
    fun setupSearch() {
        hideKeyboard(binding.foodName)
        TopicPopup.show(
            binding.foodTopic,
            viewModel.mixedFoods.value,
            FoodSelectionHandler(this, 1)
        )
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.apply {
            rvSelectedFood.apply {
                itemAnimator = null
                adapter = this@CreateJalviLiaFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message, so nothing posted earlier runs
        // against a view that is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        // Shows the add button until the last item of the list is completely visible.
        @JvmStatic
        fun updateAddButtonVisibility(fragment: CreateJalviLiaFragment) {
            // The cast throws if no layout manager is set or it is not a LinearLayoutManager, so
            // this must run only after onRestoreState.
            val layoutManager = fragment.binding.rvSelectedFood.layoutManager as LinearLayoutManager
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

            // Example: with 10 items and position 6 the last fully visible, 6 < 9 shows the
            // button; once position 9 is fully visible it is hidden. An empty list gives -1 < -1,
            // so it is hidden.
            if (lastCompletelyVisibleItemPosition < layoutManager.itemCount - 1) {
                fragment.binding.addFoodToMeal.showView()
            } else {
                fragment.binding.addFoodToMeal.hideView()
            }
        }
    }
}
