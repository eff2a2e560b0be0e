/*
 * Food-detail event that carries one SelectedFood value.
 */
package app.food.amount

import app.selection.ui.SelectedFood

data class SetFoodSelected(val foodSelected: SelectedFood) : FoodDetailEvent
