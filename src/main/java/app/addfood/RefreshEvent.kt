package app.addfood

/**
 * Works the picked portions out again (after auto resize is switched).
 */
data object RefreshEvent : GroupFoodAction
