/*
 * Action wrapping a SelectedFood; BuildMealFoodsCoroutine reads its meal amounts to build rows.
 */
package app.ui.editfood

import app.selection.ui.SelectedFood

data class AddFoodAction(val foodSelected: SelectedFood) : ChunkLoaderCallback {
    override fun toString(): String = "AddFood(foodSelected=$foodSelected)"
}
