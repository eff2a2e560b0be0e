/*
 * Event whose SelectedFood onEvent appends to the view model's selectedItems.
 */
package app.addfood

import app.selection.ui.SelectedFood

data class AddFood(
    val foodSelected: SelectedFood
): GroupFoodAction
