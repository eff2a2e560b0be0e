package app.addfood

/**
 * An action of the add-food screen's view model (AddFoodViewModel.onEvent): a search, a mode or
 * meal change, a food picked, the foods added to the meal.
 */
interface GroupFoodAction
