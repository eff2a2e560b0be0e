package app.flow2

/**
 * An input or action of the create-food screens, handled by [CreateFoodViewModel.onEvent].
 */
interface CreateFoodEvent

/**
 * "Done" on the second page (the optional nutrients): the food is saved, then the form is cleared.
 */
object ResetFoodEvent : CreateFoodEvent

/**
 * "Done" on the first page: the main inputs are checked, and a valid form goes on to the second
 * page.
 */
object CancelFoodAction : CreateFoodEvent

/**
 * The input FoodSaver passes as zinc. No screen field sends it yet.
 */
data class UpdateVitaminUpdateEvent(val value: Double) : CreateFoodEvent

/**
 * What the create-food screen is told: an error message to show, or null when the first page is
 * valid and the second may open.
 */
typealias CreateFoodEffect = String?
