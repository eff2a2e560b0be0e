/*
 * Turns a root group name into the matching GroupFoodSelected.Mix subtype, handing the context,
 * position and selected flag to its constructor unchanged.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter

import android.content.Context

/**
 * Factory for creating the GroupFoodSelected.Mix that matches a root group name.
 */
object GroupFoodSelectedFactory {
    @JvmStatic
    fun createMix(
        context: Context,
        position: Int,
        rootGroup: String,
        selected: Boolean
    ): GroupFoodSelected.Mix? {
        // The name must match one of these strings exactly, including case, commas and spaces.
        // "grain and pasta", or a name with a trailing space, falls to else, so callers must
        // handle a null result.
        return when(rootGroup) {
            "Beverages, Sweet, Baked, Fruit" -> GroupFoodSelected.Mix.Drink(
                context,
                position,
                selected
            )
            "Grain and pasta" -> GroupFoodSelected.Mix.RiceAndCereals(
                context,
                position,
                selected
            )
            "Soup, Bean, Diary" -> GroupFoodSelected.Mix.Soup(context, position, selected)
            "Meat,Fish,Egg product" -> GroupFoodSelected.Mix.Dessert(context, position, selected)
            "Vegetable low calories" -> GroupFoodSelected.Mix.Vegetable(
                context,
                position,
                selected
            )
            "Vegetable high calories" -> GroupFoodSelected.Mix.Dish(context, position, selected)
            else -> null
        }
    }
}
