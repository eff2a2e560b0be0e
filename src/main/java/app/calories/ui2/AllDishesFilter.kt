package app.calories.ui2

/**
 * What the home screen asks of HomeViewModel.handleEvent: choose a date (ChooseDate), remove a
 * water cup (RemoveWater), step today's weight up (UpdateWeightEvent) or down (ResetWeightEvent).
 */
interface AllDishesFilter

/**
 * The weight + button: one step up of the selected day's weight.
 */
data object UpdateWeightEvent : AllDishesFilter

/**
 * The weight - button: one step down of the selected day's weight.
 */
data object ResetWeightEvent : AllDishesFilter
