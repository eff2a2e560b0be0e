/*
 * Action wrapping a SelectedFood, dispatched by FoodSelectionCallback when its kind is 0.
 */
package app.ui.editfood

import app.selection.ui.SelectedFood

data class PlusFoodAction(val foodSelected: SelectedFood) : ChunkLoaderCallback {
    override fun toString(): String = "PlusFood(foodSelected=$foodSelected)"
}
