/*
 * Event carrying the ModeAll that onEvent passes to ApplyData.
 */
package app.addfood

import ui.addfood.ModeAll

data class ChangeMode(
    val modeAll: ModeAll
):GroupFoodAction
