package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.core.os.bundleOf
import app.ui.helpers.applyNavAnimations
import cache.CountCache
import com.orhanobut.hawk.Hawk
import app.addfood.AddFoodClickListener2
import app.addfood.AddFoodFragmentCallback
import app.addfood.AddFoodToMeal
import app.addfood.AddFoodLambda
import app.addfood.AddFoodLaunchCoroutine
import androidx.activity.addCallback
import app.tutorial.TutorialViewModel
import app.addfood.AddFoodViewModel
import app.selection.ui.SelectedFoodAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import androidx.paging.PagingData
import androidx.paging.LoadState
import androidx.paging.LoadStates
import app.addfood.FoodItemCollectorLambda
import app.addfood.AddFoodUiCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import app.main.LoadingViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ui.overlay.AnimationController
import ui.overlay.AnimationSetBuilder
import ui.overlay.Target
import app.addfood.GeneratedFragment
import app.selection.ui.SelectedFood
import app.selection.ui.MealTag
import app.ui.binding.AddFoodFragmentBinding
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix

/**
 * The add-food screen of one meal (argument MEAL_MODE_KEY): the foods picked so far, the meal
 * picker and, in its own nav host (addFoodContainerView, graph nav_graph), the list of foods to
 * pick from. Screens that pick a food for it (food detail, create food, create meal, recipe) hand
 * it over in [pendingFood]; it is taken in when this screen shows again.
 */
class AddFoodFragment : GeneratedFragment<AddFoodFragmentBinding>(0) {

    /**
     * The meal the foods go to, as last shown in the title.
     */
    var lanmeTix: LanmeTix? = null

    /**
     * The add-food tutorial (coach marks), shared with home, which starts it.
     */
    val dishViewModel: TutorialViewModel by activityViewModels()

    /**
     * The activity's flag of the open soft keyboard (KeyboardVisibilityListener).
     */
    @JvmField
    val recipeViewModel: Lazy<LoadingViewModel> = activityViewModels()

    /**
     * Shared with the food list in the child host, so both are scoped to the activity.
     */
    val addFoodViewModel: AddFoodViewModel by activityViewModels()
    /**
     * The foods picked so far; built on first use.
     */
    val adapter: SelectedFoodAdapter by lazy { AddFoodFragmentCallback(this, 4).invoke() as SelectedFoodAdapter }

    /**
     * The child nav host of the food list.
     */
    val breakfastMealLazy: Lazy<Any> = lazy { AddFoodFragmentCallback(this, 0).invoke() }

    /**
     * The child host's controller; its graph is set once, when the view is first created.
     */
    val dinnerMealLazy: Lazy<NavController> = lazy { AddFoodFragmentCallback(this, 3).invoke() as NavController }
    override fun onInitData() {
        // The meal comes with the arguments (breakfast when none is given).
        addFoodViewModel.allRepository.lanmeTixSelected.value = AddFoodFragmentCallback(this, 5).invoke() as LanmeTix
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { AddFoodLambda(this@AddFoodFragment, 1).invoke(null) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onInitViews() {
        viewLifecycleOwner.lifecycleScope.launch(block = AddFoodLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // Back and the add row at the bottom (it adds the picked foods and leaves).
        (binding as AddFoodFragmentBinding).back.setOnClickListener(AddFoodClickListener2(this, 2))
        (binding as AddFoodFragmentBinding).bottomRow.setOnClickListener(AddFoodClickListener2(this, 1))
        // The picked foods: the panel's list shows them as nutrient rows, and its count follows them.
        val panel = (binding as AddFoodFragmentBinding).addFood
        panel.recycler.adapter = adapter
        // A picked row's buttons: one portion more (amount) or one less (delete).
        adapter.onAmountChangeListener = { AddFoodLambda(this, 2).invoke(it) }
        adapter.onDeleteClickListener = { AddFoodLambda(this, 3).invoke(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            addFoodViewModel.selectedItems.collectLatest { FoodItemCollectorLambda(this@AddFoodFragment)(PagingData.from(it, loaded)) }
        }
        // The title and the panel name the meal; the panel sums the picked foods' calories.
        viewLifecycleOwner.lifecycleScope.launch { addFoodViewModel.mealSource.collect(AddFoodUiCollector(this@AddFoodFragment, 5)) }
        viewLifecycleOwner.lifecycleScope.launch {
            addFoodViewModel.totalAmounts.map { it?.roundToInt() }.collect(AddFoodUiCollector(this@AddFoodFragment, 8))
        }
        // The add-food tutorial's steps on this screen: the keyboard opening or closing (3), the
        // tutorial's state (4) and each change of the picked list (7).
        viewLifecycleOwner.lifecycleScope.launch { recipeViewModel.value.loadingState.collect(AddFoodUiCollector(this@AddFoodFragment, 3)) }
        viewLifecycleOwner.lifecycleScope.launch { dishViewModel.tutorialStateFlow.collect(AddFoodUiCollector(this@AddFoodFragment, 4)) }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.onPagesUpdatedFlow.map { adapter.loadStateFlow.first() }.collect(AddFoodUiCollector(this@AddFoodFragment, 7))
        }
    }

    /**
     * The load states of a list that is all there (the picked foods), so each list shown reports
     * its states (AddFoodUiCollector 7).
     */
    private val loaded = LoadStates(LoadState.NotLoading(true), LoadState.NotLoading(true), LoadState.NotLoading(true))

    /**
     * The coach marks lie over the activity: they go with the screen's views, and are laid again
     * for the next views.
     */
    override fun onDestroyView() {
        favoriteObserver?.cancel()
        mealObserver?.cancel()
        searchObserver?.cancel()
        recentObserver?.cancel()
        favoriteHolder = null
        favoriteAdapter = null
        favoriteObserver = null
        recentHolder = null
        mealAdapter = null
        mealObserver = null
        historyHolder = null
        searchAdapter = null
        searchObserver = null
        searchHolder = null
        recentAdapter = null
        recentObserver = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A food handed over by another screen joins the picked foods once.
        pendingFood?.let { food ->
            pendingFood = null
            // A saved meal joins as its foods, one row each (as MealFoodsUpdater, the other
            // version's intake, has it): the save logs each row's first amount.
            val rows = if (food.type == MealTag) addFoodViewModel.buildAmountItems(food.mealWithAmounts, mutableListOf()) else listOf(food)
            addFoodViewModel.selectedItems.update { it + rows }
        }
        pendingSelection?.let { foods ->
            pendingSelection = null
            addFoodViewModel.selectedItems.update { it + foods }
        }
    }
    /**
     * The coach marks of the tutorial steps: each step's target (holder), the builder of its
     * overlay (adapter) and the overlay shown (observer).
     */
    var favoriteHolder: Target? = null
    var favoriteAdapter: AnimationSetBuilder? = null
    var favoriteObserver: AnimationController? = null
    var recentHolder: Target? = null
    var mealAdapter: AnimationSetBuilder? = null
    var mealObserver: AnimationController? = null
    var historyHolder: Target? = null
    var searchAdapter: AnimationSetBuilder? = null
    var searchObserver: AnimationController? = null
    var searchHolder: Target? = null
    var recentAdapter: AnimationSetBuilder? = null
    var recentObserver: AnimationController? = null

    /**
     * Adds the picked foods to the meal and leaves the screen for the one that opened it; [from]
     * ("back", "exit", "done") is how it was left, logged with the foods added.
     */
    fun onFoodAdded(from: String) {
        // "done" with a food the save keeps (amount set) counts as an add: the meal page opens
        // with IS_ADD_FOOD_DONE_KEY and its rate prompt reads COUNT_ADD_FOOD_DONE.
        val done = from == "done" && addFoodViewModel.selectedItems.value.any { it.caloriesBuy != 0f && !it.caloriesBuy.isNaN() }
        addFoodViewModel.onEvent(AddFoodToMeal(from))
        // The save has read the picks; add food opens for the next meal with none picked (the view
        // model is the activity's).
        addFoodViewModel.selectedItems.value = emptyList()
        cachedState = null
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        if (!done) { nav.popBackStack(); return }
        CountCache.addFoodDoneCount = Hawk.get("COUNT_ADD_FOOD_DONE", 0) + 1
        Hawk.put("COUNT_ADD_FOOD_DONE", CountCache.addFoodDoneCount)
        // Add food goes, and a meal page of the same meal under it, so only one meal page stays.
        val meal = addFoodViewModel.mealSource.value
        val under = nav.previousBackStackEntry
        val popTo = if (under?.destination?.id == 2131362810 && under.arguments?.getParcelable<LanmeTix>("MEAL_MODE_KEY")?.mode == meal.mode) 2131362810 else 2131361881
        nav.navigate(2131362810, bundleOf("MEAL_MODE_KEY" to meal, "IS_ADD_FOOD_DONE_KEY" to true), NavOptions.Builder().apply { applyNavAnimations() }.setPopUpTo(popTo, true).build())
    }

    companion object {
        /**
         * A food picked on another screen (food detail, create food/meal, recipe) for this one.
         */
        @JvmField
        var pendingFood: SelectedFood? = null

        /**
         * Foods picked on a meal or recipe page for this screen.
         */
        @JvmField
        var pendingSelection: List<SelectedFood>? = null

        /**
         * The list state kept between visits of the same meal; cleared when home opens a meal.
         */
        @JvmField
        var cachedState: Bundle? = null
    }
}
