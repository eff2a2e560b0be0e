/*
 * Event carrying a saved recipe row that loadRecipe opens for editing.
 */
package app.createrecipe

import app.selection.ui.SelectedFood

data class UpdateFoodEvent(val foodSelected: SelectedFood) : MealSource {
    override fun toString(): String = "UpdateFood(foodSelected=$foodSelected)"
}
