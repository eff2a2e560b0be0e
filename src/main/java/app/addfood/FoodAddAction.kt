package app.addfood

import Q3.SelectedFood

/**
 * Event carrying one selected food; onEvent passes it to ApplyData.
 */
data class AddFood(
    val foodSelected: SelectedFood
): AddFoodEvent
