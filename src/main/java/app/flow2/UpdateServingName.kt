package app.flow2

/**
 * Carries the serving name, which onEvent stores in servingNameInput.
 */
data class UpdateServingName(val servingName: String) : CreateFoodEvent
