/*
 * Action wrapping a SelectedFood, dispatched by FoodSelectionCallback for any non-zero kind.
 */
package app.ui.editfood

import app.selection.ui.SelectedFood

data class MinusFoodAction(val foodSelected: SelectedFood) : ChunkLoaderCallback {
    override fun toString(): String = "MinusFood(foodSelected=$foodSelected)"
}
