package app.addfood

import app.selection.ui.SelectedFood

/**
 * One portion less of a picked food; onEvent passes it to AdjustFoodAmountLambda.
 */
data class MinusEvent(
    val foodSelected: SelectedFood
) : GroupFoodAction
