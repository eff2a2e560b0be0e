package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import android.os.Bundle
import app.addfood.GeneratedFragment
import app.selection.ui.SelectedFood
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
