package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import app.addfood.GeneratedFragment
import app.main.LoadingViewModel
import app.selection.ui.SelectedFood
import app.tutorial.TutorialViewModel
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
     * The add-food tutorial (coach marks), shared with home, which starts it.
     */
    val dishViewModel: TutorialViewModel by activityViewModels()

    /**
     * The activity's loading indicator; read through the lazy by the collectors.
     */
    @JvmField
    val recipeViewModel: Lazy<LoadingViewModel> = activityViewModels()


    /**
     * Posts the delayed scroll back to the top after the picked foods change.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The meals the selected day is planned with, in the day's fixed order (for the meal picker).
     */
    @JvmField
    val selectedFoods = mutableListOf<LanmeTix>()

    /**
     * The meal the foods go to, as last shown in the title.
     */
    var lanmeTix: LanmeTix? = null

    /**
     * True until the picked-foods list is first shown.
     */
    var isFirstLoad = true

    /**
     * The coach marks of the tutorial steps: each step's target (holder), the builder of its
     * overlay (adapter) and the overlay shown (observer).
     */
    var favoriteHolder: Any? = null
    var favoriteAdapter: Any? = null
    var favoriteObserver: Any? = null
    var recentHolder: Any? = null
    var mealAdapter: Any? = null
    var mealObserver: Any? = null
    var historyHolder: Any? = null
    var searchAdapter: Any? = null
    var searchObserver: Any? = null
    var searchHolder: Any? = null
    var recentAdapter: Any? = null
    var recentObserver: Any? = null

    /**
     * Leaves the screen for the one that opened it; [from] ("back", "exit") is how it was left.
     */
    fun onFoodAdded(from: String) {
        cachedState = null
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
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
