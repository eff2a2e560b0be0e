package app.flow2

/**
 * Carries the typed food name, which onEvent stores in nameInput.
 */
data class UpdateNameFood(val name: String) : CreateFoodEvent
