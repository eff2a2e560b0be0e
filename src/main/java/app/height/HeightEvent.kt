package app.height

/**
 * What the starting height screen asks of StartingHeightViewModel.
 */
sealed interface HeightEvent

/**
 * Saves the height shown as the starting and current height of the profile.
 */
data object ConfirmHeight : HeightEvent
