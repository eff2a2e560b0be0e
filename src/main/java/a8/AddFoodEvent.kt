package a8

import app.selection.ui.SelectedFood

/**
 * What the add-food screen asks of its view model (AddFoodFragmentVM.onEvent).
 */
sealed interface AddFoodEvent

/** One portion less of a chosen food. */
data class AddFoodEventMinus(val food: SelectedFood) : AddFoodEvent

/** One portion more of a chosen food. */
data class AddFoodEventPlus(val food: SelectedFood) : AddFoodEvent

/** Log the chosen foods to the selected meal. */
object AddFoodEventSubmit : AddFoodEvent

/** Store the foods made on the create-food screen. */
object AddFoodEventCreate : AddFoodEvent

/** Open a recipe's detail, by the recipe's id. */
data class AddFoodEventOpenRecipe(val foodId: Long) : AddFoodEvent

/** Delete a recipe, by its id. */
data class AddFoodEventDelete(val itemId: Long) : AddFoodEvent

/** Close the recipe detail. */
object AddFoodEventBack : AddFoodEvent

/** Switch between adding and searching; the choice and the keyword start over. */
object AddFoodEventToggleMode : AddFoodEvent

/** Work the chosen foods out again (after the meal or the auto-resize switch changed). */
object AddFoodEventUpdateSelection : AddFoodEvent

/** Search the foods by name or code. */
data class AddFoodEventSearch(val nameOrCode: String) : AddFoodEvent

/** Sort the lists. */
object AddFoodEventSort : AddFoodEvent

/** Filter the lists. */
object AddFoodEventFilter : AddFoodEvent

/** Pick a group of foods. */
object AddFoodEventSelectGroup : AddFoodEvent

/** Show the suggested foods. */
object AddFoodEventSuggest : AddFoodEvent

/** Load the lists again. */
object AddFoodEventReload : AddFoodEvent
