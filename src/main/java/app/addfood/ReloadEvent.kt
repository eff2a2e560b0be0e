package app.addfood

/**
 * Loads the food groups of the user's country again (the list's retry).
 */
data object ReloadEvent : GroupFoodAction
