/*
 * Event carrying one food to toggle in or out of the selection.
 */
package app.deletefood

import app.selection.ui.SelectedFood

data class AddOrRemoveFood(
    val foodSelected: SelectedFood,
) : AppComponent
