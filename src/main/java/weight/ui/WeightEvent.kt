package weight.ui

/**
 * What the starting weight screen asks of WeightViewModel.
 */
sealed interface WeightEvent

/**
 * Saves the weight shown as the starting weight of the profile.
 */
data object AppComponent : WeightEvent
