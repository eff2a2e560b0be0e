package app.addfood

import app.selection.ui.SelectedFood

/**
 * One more portion of a picked food; onEvent passes it to MealFoodAdjustCoroutine.
 */
data class PlusEvent(
    val foodSelected: SelectedFood
) : GroupFoodAction
