package app.createrecipe

/**
 * An input or action of the create-recipe screens, handled by [CreateRecipeViewModel.onEvent].
 */
interface CreateRecipeEvent

/**
 * The Kotlin events of this package name the same interface as the Java ones.
 */
typealias MealSource = CreateRecipeEvent

/**
 * "Done": the recipe is checked and saved, new or edited, and handed back to add-food.
 */
object EmptyEvent : CreateRecipeEvent

/**
 * What the create-recipe screen is told: a message to show.
 */
typealias UiEvent = String
