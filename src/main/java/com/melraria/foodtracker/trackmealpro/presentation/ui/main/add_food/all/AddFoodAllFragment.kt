package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.activityViewModels
import app.addfood.AddFoodViewModel
import app.flow.HiltFragment
import app.selection.ui.SelectedFoodAdapter
import app.tutorial.TutorialViewModel
import app.ui.binding.ItemFormLayout
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import app.food.update.MultiTargetTextWatcher
import app.addfood.viewmodel.ClickListener
import app.selection.ui.SelectedFood
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.addfood.AddFoodAllClickListener
import ui.addfood.AddFoodAllItemHandler
import ui.addfood.AddFoodAllSelectionHandler
import adapter.FoodAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import ui.addfood.AddFoodAllScrollListener
import ui.addfood.ItemSelectCollector
import ui.addfood.EmptyStateCollector
import ui.addfood.ModeCustom
import ui.addfood.ModeDefault
import ui.addfood.ViewStateCollector
import ui.addfood.createFood
import ui.addfood.createMeal
import ui.addfood.createRecipe
import ui.addfood.emptyCreateFood
import ui.addfood.emptyCreateMeal
import ui.addfood.emptyCreateRecipe
import ui.addfood.emptyScanFood
import ui.addfood.scanFood
import ui.addfood.showCreateFood
import ui.addfood.tabAllDishes
import ui.addfood.tabMixDishes
import ui.addfood.tabOtherDishes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.take
import app.addfood.ReloadEvent
import ui.addfood.emit
import ui.addfood.error
import ui.addfood.search
import ui.addfood.searchTutorial
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.TaggedTask
import com.melraria.foodtracker.trackmealpro.R
import ui.overlay.AnimationController
import ui.overlay.AnimationSetBuilder
import ui.overlay.Target

/**
 * The list of foods to pick from, shown in the add-food screen's own host (nav_graph's
 * nav_replace): the search field, the group tabs of the three modes (all, mix, other), the foods
 * of the open group or of the search, and the create-food rows. It shares the add-food view model
 * and the tutorial with the add-food screen (both activity-scoped).
 */
class AddFoodAllFragment : HiltFragment<ItemFormLayout>(3) {

    val dishViewModel: TutorialViewModel by activityViewModels()

    val addFoodViewModel: AddFoodViewModel by activityViewModels()

    /**
     * The foods of the open group or of the search, paged.
     */
    val adapter: SelectedFoodAdapter by lazy { SelectedFoodAdapter(requireContext(), app.common.CompactRows) }

    /**
     * The group lists of the "all" tab (the view model's groups) and of the "mix" tab (the country's
     * menu groups); a tapped group opens (AddFoodAllSelectionHandler 0 by position, 1 by id).
     */
    val allDishesLazy = lazy { FoodAdapter(requireContext()).apply { onItemClickListener = AddFoodAllSelectionHandler(this@AddFoodAllFragment, 0) } }
    val mixDishesLazy = lazy { FoodAdapter(requireContext()).apply { onItemClickListener = AddFoodAllSelectionHandler(this@AddFoodAllFragment, 1) } }

    /**
     * The coach marks of the tutorial's steps on this list (search bar and mix tabs, then the
     * foods): target (holder), overlay builder (adapter) and overlay shown (observer).
     */
    var mixHolder: Target? = null
    var mixAdapter: AnimationSetBuilder? = null
    var mixObserver: AnimationController? = null
    var otherHolder: Target? = null
    var otherAdapter: AnimationSetBuilder? = null
    var otherObserver: AnimationController? = null

    /**
     * The same two coach marks under the names the tutorial's collector (ViewStateCollector 5)
     * reads: the search step's (first) and the food list's (second) overlay shown, with the target
     * (layout) and the builder (view) it is made from.
     */
    var firstTooltip: AnimationController? by this::mixObserver
    var firstTooltipView: AnimationSetBuilder? by this::mixAdapter
    var firstTooltipLayout: Target? by this::mixHolder
    var secondTooltip: AnimationController? by this::otherObserver
    var secondTooltipView: AnimationSetBuilder? by this::otherAdapter
    var secondTooltipLayout: Target? by this::otherHolder

    /**
     * The search field sends its keyword to the view model (its clear button, clearText, empties
     * it, and shows while there is a keyword), a tapped row opens the food (the food detail, or the
     * meal or recipe page by the row's kind), and the list shows the view model's rows; an empty
     * list shows the empty state (nothing found for a keyword, or the offer to create a food).
     * The floating button opens the create menu (meal, recipe, food); its entries and the empty
     * state's offer open the create screens. The mode tabs (all, mix, other) switch the list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onInitViews() {
        binding.inputField.addTextChangedListener(MultiTargetTextWatcher(this, 1))
        binding.imageView.setOnClickListener(ClickListener(1, binding, this))
        adapter.onItemClickListener = AddFoodAllItemHandler(this, 1)
        binding.showCreateFood.setOnClickListener(AddFoodAllClickListener(this, 10))
        binding.createMeal.setOnClickListener(AddFoodAllClickListener(this, 0))
        binding.createRecipe.setOnClickListener(AddFoodAllClickListener(this, 2))
        binding.createFood.setOnClickListener(AddFoodAllClickListener(this, 12))
        binding.scanFood.setOnClickListener(AddFoodAllClickListener(this, 4))
        binding.emptyCreateFood.setOnClickListener(AddFoodAllClickListener(this, 11))
        binding.emptyCreateMeal.setOnClickListener(AddFoodAllClickListener(this, 13))
        binding.emptyCreateRecipe.setOnClickListener(AddFoodAllClickListener(this, 1))
        binding.emptyScanFood.setOnClickListener(AddFoodAllClickListener(this, 3))
        binding.tabAllDishes.setOnClickListener(AddFoodAllClickListener(this, 5))
        binding.tabMixDishes.setOnClickListener(AddFoodAllClickListener(this, 6))
        binding.tabOtherDishes.setOnClickListener(AddFoodAllClickListener(this, 7))
        // The error state reloads the country's menu (8). The list opening with no menu stored loads
        // it, and once its groups are in, loads again for their first foods (ReloadCountryData).
        binding.error.setOnClickListener(AddFoodAllClickListener(this, 8))
        // The add-food tutorial's steps on the list (ViewStateCollector 5); the search step's copy of
        // the search bar moves it on (9).
        binding.searchTutorial.setOnClickListener(AddFoodAllClickListener(this, 9))
        viewLifecycleOwner.lifecycleScope.launch { dishViewModel.tutorialStateFlow.collect(ViewStateCollector(this@AddFoodAllFragment, 5)) }
        viewLifecycleOwner.lifecycleScope.launch {
            addFoodViewModel.repository.countriesFlow.map { it.isEmpty() }.distinctUntilChanged().dropWhile { !it }.take(2).collect { addFoodViewModel.emit(ReloadEvent) }
        }
        binding.recyclerP.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerP.adapter = adapter
        // The list's end asks the server for more (the keyword's next page, or the open group's).
        binding.recyclerP.addOnScrollListener(AddFoodAllScrollListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            addFoodViewModel.screenState.collectLatest { rows ->
                ItemSelectCollector(this@AddFoodAllFragment).update((rows as List<SelectedFood>?)?.let { PagingData.from(it, loaded) })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each list shown reports whether it is empty (the load states as they are then).
            adapter.onPagesUpdatedFlow.map { adapter.loadStateFlow.first() }.collect(ViewStateCollector(this@AddFoodAllFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch { addFoodViewModel.searchQuery.collect(ViewStateCollector(this@AddFoodAllFragment, 1)) }
        viewLifecycleOwner.lifecycleScope.launch { addFoodViewModel.showCreateFoodState.collect(ViewStateCollector(this@AddFoodAllFragment, 4)) }
        // The open tab shows selected, with its group list ("all", "mix"; none on "other").
        viewLifecycleOwner.lifecycleScope.launch { addFoodViewModel.mode.collect(ViewStateCollector(this@AddFoodAllFragment, 6)) }
        viewLifecycleOwner.lifecycleScope.launch {
            addFoodViewModel.filteredFoods.collect { allDishesLazy.value.setItems((it as List<GroupFoodSelected>?).orEmpty()) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            addFoodViewModel.foodsDisplay.collect { mixDishesLazy.value.setItems((it as List<GroupFoodSelected>?).orEmpty()) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            addFoodViewModel.visibleFoods.collect { search ->
                EmptyStateCollector(this@AddFoodAllFragment).update(search?.let { if (it) ModeCustom else ModeDefault })
            }
        }
    }

    /**
     * The load states of a list that is all there (the rows come whole from the view model), so the
     * list reports whether it is empty.
     */
    private val loaded = LoadStates(LoadState.NotLoading(true), LoadState.NotLoading(true), LoadState.NotLoading(true))

    /**
     * Lays the search step's coach mark over the search bar once the bar is laid out (TaggedTask 9:
     * its target and overlay builder, with the tooltip), then runs [action] (AddFoodAllInvoker 4
     * shows it); at once when the coach mark is laid already. Null only lays it.
     */
    fun runWhenReady(action: (() -> Any?)?) {
        if (mixHolder != null && mixAdapter != null) {
            action?.invoke()
            return
        }
        val container = FrameLayout(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_tutorial_search_food, container)
        val layout = view.findViewById<ConstraintLayout>(R.id.tutorialCardView)
        binding.search.post(TaggedTask(9, this, action, layout, view))
    }

    /**
     * Closes the keyboard opened for [view].
     */
    fun hideKeyboard(view: View) {
        view.clearFocus()
        requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The coach marks lie over the activity: they go with the list's views, and are laid again for
     * the next views.
     */
    override fun onDestroyView() {
        firstTooltip?.dismiss()
        secondTooltip?.dismiss()
        firstTooltip = null
        secondTooltip = null
        mixHolder = null
        mixAdapter = null
        otherHolder = null
        otherAdapter = null
        super.onDestroyView()
    }
}
