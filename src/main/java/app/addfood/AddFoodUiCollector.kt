/*
 * Routes values from the add-food screen's flows into its views and view models, reading each
 * value as the kind its type expects. Type 0 shows a weight and 3 shows or hides the add-food
 * panel while moving the tutorial state. Type 4 reacts to a FabState by cancelling observers and
 * opening a section, 5 sets the meal label, 7 picks a motion transition from the adapter's item
 * count, and any other type shows a calorie total. Each value is cast without a check, so a value
 * of the wrong kind throws.
 */
package app.addfood

import android.widget.TextView
import app.ui.binding.AddFoodFragmentBinding
import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import kotlinx.coroutines.flow.FlowCollector
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.TaggedTask
import app.tutorial.AddFoodEvents
import app.tutorial.DialogState
import app.tutorial.EmptyState
import app.tutorial.ErrorState
import app.tutorial.FabState
import app.tutorial.HighlightDiary
import app.tutorial.ResultsState
import app.tutorial.SearchFoodState
import app.tutorial.SetTutorialAddFood
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.viewdrag.ViewDragCallback
import app.addfood.AddFoodFragmentCallback as FragmentAction
import androidx.paging.CombinedLoadStates as FoodListState

/** Collects one of the add-food screen's flows into its views; [type] selects which one. */
class AddFoodUiCollector(
    val fragment: AddFoodFragment,
    val type: Int
) : FlowCollector<Any?> {

    /**
     * The binding is cast again on each access instead of being stored, so emits rely on the
     * fragment's binding being set at that moment.
     */
    private val binding: AddFoodFragmentBinding
        get() = fragment.binding as AddFoodFragmentBinding

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // A null weight returns early and leaves the shown text as it was.
                val grams = value as Float? ?: return
                (binding.addFood.weightText as TextView).text = UnitConverter.formatFloat(grams)
            }
            3 -> {
                val showBottomSheet = value as Boolean
                // The tutorial state is read once, before any event below is sent, so every check
                // in this branch sees the state from before the call.
                val fabState = (fragment.dishViewModel.stateHolder.state.value as FabState?)
                // This holds the AddFoodEvents object itself, which is sent as a tutorial state
                // below.
                val searching = AddFoodEvents
                if (showBottomSheet) {
                    ViewDragCallback.logEvent(null, "search_food")
                    hideView(binding.addFood.root as MotionLayout)
                    // On opening, EmptyState moves to SearchFoodState(true) and ResultsState moves
                    // to AddFoodEvents; other states send nothing here.
                    if (fabState is EmptyState) {
                        fragment.dishViewModel.sendEvent(SetTutorialAddFood(SearchFoodState(true)))
                    } else if (fabState is ResultsState) {
                        fragment.dishViewModel.sendEvent(SetTutorialAddFood(searching))
                    }
                } else {
                    val show = binding.addFood.root as MotionLayout
                    showView(show)
                    // On closing, the tutorial goes back to EmptyState only if visible foods have
                    // a value and the tutorial is still searching.
                    if (fragment.addFoodViewModel.visibleFoods.state.value != null) {
                        if (fabState is SearchFoodState && fabState.isSearching) {
                            fragment.dishViewModel.sendEvent(SetTutorialAddFood(EmptyState))
                        }
                    }
                }
                // This runs after either branch, so with the tutorial active AddFoodEvents is the
                // last event sent. For example, opening in EmptyState sends SearchFoodState(true)
                // and then AddFoodEvents.
                val isTutorial = (fragment.dishViewModel).isTutorialActive()
                if (isTutorial) {
                    fragment.dishViewModel.sendEvent(SetTutorialAddFood(searching))
                }
            }
            4 -> {
                // A null value or any state not listed below falls to the last else, which cancels
                // only favoriteObserver.
                val fabState = value as FabState?
                if (fabState is ResultsState) {
                    // The action runs at once when this section's holder and adapter already
                    // exist. Otherwise a loading layout is built and the action goes with it into
                    // a TaggedTask posted to a view, so it runs on a later UI-thread turn. The
                    // action codes 6, 7, 8 and 9 pair with task tags 4, 6, 7 and 5 in that order.
                    val showSearch = FragmentAction(fragment, 6)
                    if (fragment.favoriteHolder != null && fragment.favoriteAdapter != null) {
                        showSearch.invoke()
                    } else {
                        // With a non-null root, inflate attaches the layout to hostView and
                        // returns hostView. So spinner is this frame, and findViewById searches
                        // inside it.
                        val hostView = FrameLayout(fragment.requireContext())
                        val spinner = fragment.layoutInflater.inflate(R.layout.loading_spinner, hostView)
                        val skeleton = spinner.findViewById<ConstraintLayout>(R.id.skeletonLayout)
                        val source = binding.addFood.root as MotionLayout
                        source.post(TaggedTask(4, fragment, showSearch, skeleton, spinner))
                    }
                } else if (fabState is DialogState) {
                    // Each later state first cancels the observer of the section before it:
                    // favorite here, search for HighlightDiary and recent for ErrorState.
                    val _favoriteObserver = (fragment).favoriteObserver
                    if (_favoriteObserver != null) {
                        _favoriteObserver.cancel()
                    }
                    val showSearch = FragmentAction(fragment, 7)
                    if (fragment.historyHolder != null && fragment.searchAdapter != null) {
                        showSearch.invoke()
                    } else {
                        val hostView = FrameLayout(fragment.requireContext())
                        val spinner = fragment.layoutInflater.inflate(R.layout.loading_spinner_search, hostView)
                        val skeleton = spinner.findViewById<ConstraintLayout>(R.id.skeletonLayout)
                        val source = (binding.addFood.dialogContainer) as LinearLayout
                        source.post(TaggedTask(6, fragment, showSearch, skeleton, spinner))
                    }
                } else if (fabState is HighlightDiary) {
                    val _searchObserver = (fragment).searchObserver
                    if (_searchObserver != null) {
                        _searchObserver.cancel()
                    }
                    val showSearch = FragmentAction(fragment, 8)
                    if (fragment.searchHolder != null && fragment.recentAdapter != null) {
                        showSearch.invoke()
                    } else {
                        val hostView = FrameLayout(fragment.requireContext())
                        val spinner = fragment.layoutInflater.inflate(R.layout.loading_spinner_recent, hostView)
                        val skeleton = spinner.findViewById<ConstraintLayout>(R.id.skeletonLayout)
                        val source = binding.addFood.recycler as RecyclerView
                        source.post(TaggedTask(7, fragment, showSearch, skeleton, spinner))
                    }
                } else if (fabState is ErrorState) {
                    val _recentObserver = (fragment).recentObserver
                    if (_recentObserver != null) {
                        _recentObserver.cancel()
                    }
                    val showSearch = FragmentAction(fragment, 9)
                    if (fragment.recentHolder != null && fragment.mealAdapter != null) {
                        showSearch.invoke()
                    } else {
                        val hostView = FrameLayout(fragment.requireContext())
                        val spinner = fragment.layoutInflater.inflate(R.layout.loading_spinner_meal, hostView)
                        val skeleton = spinner.findViewById<ConstraintLayout>(R.id.skeletonLayout)
                        binding.addFood.errorText.post(TaggedTask(5, fragment, showSearch, skeleton, spinner))
                    }
                } else if (fabState is AddFoodEvents) {
                    // AddFoodEvents cancels all four observers and opens no section.
                    fragment.favoriteObserver?.cancel()
                    fragment.searchObserver?.cancel()
                    fragment.recentObserver?.cancel()
                    fragment.mealObserver?.cancel()
                } else {
                    fragment.favoriteObserver?.cancel()
                }
            }
            5 -> {
                val mode = value as LanmeTix
                val b = binding
                // The mode is stored on the fragment before the label is resolved.
                fragment.lanmeTix = mode
                // There is no else, so every LanmeTix case must be listed; a new subtype fails to
                // compile until it gets a label.
                val label = when (mode) {
                    is LanmeTix.Breakfast        -> fragment.getString(R.string.breakfast)
                    is LanmeTix.BreakfastSnack   -> fragment.getString(R.string.breakfast_snack)
                    is LanmeTix.Lunch            -> fragment.getString(R.string.lunch)
                    is LanmeTix.AfternoonSnack   -> fragment.getString(R.string.afternoon_snack)
                    is LanmeTix.Dinner           -> fragment.getString(R.string.dinner2)
                    is LanmeTix.EveningSnack     -> fragment.getString(R.string.evening_snack)
                }
                // The same label goes to both the title and the add-food panel's label.
                b.modeTitle.text = label
                (b.addFood.modeLabel as TextView).text = label
            }
            7 -> {
                // The cast only checks the value's kind, because the count comes from the adapter
                // and not from the load states.
                value as FoodListState
                val searchCount = (fragment.adapter.itemCount)
                binding.motionLayout.clearAnimation()
                // With zero items, the empty transition is reset to its start and enabled.
                // Otherwise the main transition is set and the count is shown.
                if (searchCount == 0) {
                    val ml2 = binding.motionLayout
                    ml2.setTransition(R.id.transition_empty)
                    ml2.transitionToStart()
                    ml2.getTransition(R.id.transition_empty).isEnabled = true
                } else {
                    binding.motionLayout.setTransition(R.id.transition)
                    (binding.addFood.countText as TextView).text =
                        searchCount.toString()
                    val addFoodEvents = (fragment.dishViewModel.stateHolder.state.value as FabState?)

                    // && binds tighter than ||, so this is true for a searching SearchFoodState or
                    // for EmptyState. A SearchFoodState(false) sends nothing.
                    if (addFoodEvents is SearchFoodState && addFoodEvents.isSearching ||
                        addFoodEvents is EmptyState) {
                        fragment.dishViewModel.sendEvent(SetTutorialAddFood(ResultsState))
                    }
                }
            }
            else -> {
                // A null total returns early. A total of 250 is passed as "250" into the
                // calories_count string.
                val totalCalories = value as Int? ?: return
                (binding.addFood.summaryText as TextView).text =
                    fragment.getString(R.string.calories_count, totalCalories.toString())
            }
        }
    }
}
