package app.addfood

/**
 * The food list was left (back, or scrolled away from an empty search).
 */
data object BackEvent : GroupFoodAction
