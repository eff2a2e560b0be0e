package app.addfood

import R3.ModeAll

/**
 * Event carrying the new mode; onEvent passes it to ApplyCount.
 */
data class ChangeMode(
    val modeAll: ModeAll
):AddFoodEvent
