// The cases of the merged collector AddFoodUiCollector (package app.addfood) that stay out of the build:
// 1 and 2 (the panel's over/under-budget text and icon: strings and drawables under names that do
// not say what they show, R.string.dinner, diary_meal_*, and no flow the built view model holds in
// that form), 3, 4 and 7 (the add-food tutorial's steps and coach marks: the tutorial's
// stateHolder/send/isPending, FragmentAction, TaggedTask kinds 4 to 7, the loading_spinner* layouts,
// FoodListState) and 6 (the panel's MotionScene transition, R.id.transition, which the screen's
// layout has not). They go back into the when of AddFoodUiCollector.emit when those come in (see
// the README).

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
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

            1 -> {
                val caloriesPerGram = value as Int? ?: return
                val addFood = binding.addFood
                // Zero and negative values share this branch; only 1 and above take the other.
                if (caloriesPerGram <= 0) {
                    (addFood.caloriesText as TextView).text = fragment.getString(R.string.dinner)
                    val colorInt: Int = Color.parseColor("#3A8131")
                    (addFood.caloriesText as TextView).setTextColor(colorInt)
                } else {
                    (addFood.caloriesText as TextView).text = fragment.getString(R.string.over_limit)
                    val colorInt: Int = Color.parseColor("#C73232")
                    (addFood.caloriesText as TextView).setTextColor(colorInt)
                }
            }
            2 -> {
                // This is a non-null cast, so a null value throws here, unlike in branches 0 and
                // 1.
                val isLiquid = value as Boolean
                val remainingCode = if (isLiquid) R.drawable.diary_meal_breakfast
                else R.drawable.diary_meal_add
                (binding.addFood.checkIcon as ImageView).setImageResource(remainingCode)
            }
            3 -> {
                val showBottomSheet = value as Boolean
                // Read once before any send, so both branches test the state from before this
                // emit.
                val fabState = (fragment.dishViewModel.stateHolder.state.value as FabState?)
                val searching = AddFoodEvents
                // Opening the sheet hides the panel and moves the tutorial on: EmptyState becomes
                // SearchFoodState(true) and ResultsState becomes AddFoodEvents. Other states send
                // nothing.
                if (showBottomSheet) {
                    ViewDragCallback.logEvent(null, "search_food")
                    hideView(binding.addFood.root as MotionLayout)
                    if (fabState is EmptyState) {
                        fragment.dishViewModel.send(SetTutorialAddFood(SearchFoodState(true)))
                    } else if (fabState is ResultsState) {
                        fragment.dishViewModel.send(SetTutorialAddFood(searching))
                    }
                } else {
                    val show = binding.addFood.root as MotionLayout
                    showView(show)
                    // An active search is reset to EmptyState only when visible foods are loaded.
                    if (fragment.addFoodViewModel.visibleFoods.state.value != null) {
                        if (fabState is SearchFoodState && fabState.isSearching) {
                            fragment.dishViewModel.send(SetTutorialAddFood(EmptyState))
                        }
                    }
                }
                // Runs after either branch, so while pending, AddFoodEvents is always the last
                // message sent, after any sent above.
                val isTutorial = (fragment.dishViewModel).isPending()
                if (isTutorial) {
                    fragment.dishViewModel.send(SetTutorialAddFood(searching))
                }
            }
            // Null and any unlisted state fall to the last branch. Each listed state except
            // ResultsState first cancels one observer; AddFoodEvents cancels all four.
            4 -> {
                val fabState = value as FabState?
                if (fabState is ResultsState) {
                    val showSearch = FragmentAction(fragment, 6)
                    // With holder and adapter ready, the action runs now. Otherwise a spinner is
                    // built and the action is posted with it, to run later on the UI thread.
                    if (fragment.favoriteHolder != null && fragment.favoriteAdapter != null) {
                        showSearch.invoke()
                    } else {
                        // Given a non-null root, inflate attaches the layout to hostView and
                        // returns hostView, so spinner is this FrameLayout and the skeleton is
                        // found inside it.
                        val hostView = FrameLayout(fragment.requireContext())
                        val spinner = fragment.layoutInflater.inflate(R.layout.loading_spinner, hostView)
                        val skeleton = spinner.findViewById<ConstraintLayout>(R.id.skeletonLayout)
                        val source = binding.addFood.root as MotionLayout
                        // Each branch pairs its own FragmentAction code with its own TaggedTask
                        // code and host view; keep them together when editing.
                        source.post(TaggedTask(4, fragment, showSearch, skeleton, spinner))
                    }
                } else if (fabState is DialogState) {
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
                    fragment.favoriteObserver?.cancel()
                    fragment.searchObserver?.cancel()
                    fragment.recentObserver?.cancel()
                    fragment.mealObserver?.cancel()
                } else {
                    fragment.favoriteObserver?.cancel()
                }
            }
            6 -> {
                // Any Number is accepted and truncated, e.g. 1.9f becomes 1. Only 0 and 1 act;
                // other values change nothing.
                val n = (value as Number).toInt()
                when (n) {
                    0 -> binding.motionLayout.v(R.id.transition).o = false
                    1 -> binding.motionLayout.v(R.id.transition).o = true
                    else -> Unit
                }
            }
            7 -> {
                // The cast only enforces the type; the count below comes from the adapter, not
                // from this value.
                value as FoodListState
                val searchCount = (fragment.adapter.itemCount)
                binding.motionLayout.clearAnimation()
                // An empty adapter switches to transition_empty. A non-empty one restores
                // transition and shows the count, e.g. 12 items gives "12".
                if (searchCount == 0) {
                    val ml2 = binding.motionLayout
                    ml2.setTransition(R.id.transition_empty)
                    ml2.D()
                    ml2.v(R.id.transition_empty).o = true
                } else {
                    binding.motionLayout.setTransition(R.id.transition)
                    (binding.addFood.countText as TextView).text =
                        searchCount.toString()
                    val addFoodEvents = (fragment.dishViewModel.stateHolder.state.value as FabState?)

                    // && binds tighter than ||, so either an active search or EmptyState moves the
                    // tutorial to ResultsState.
                    if (addFoodEvents is SearchFoodState && addFoodEvents.isSearching ||
                        addFoodEvents is EmptyState) {
                        fragment.dishViewModel.send(SetTutorialAddFood(ResultsState))
                    }
                }
            }
