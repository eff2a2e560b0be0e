package app.food.update

/**
 * An event of the scan result screen, sent to [FoodViewModel.onEvent].
 */
interface FoodEvent

/**
 * Sent when the screen receives its data; it changes nothing.
 */
object ReceiveData : FoodEvent

/**
 * The edit button: switches the nutrient fields between read-only and editable.
 */
object ToggleEditEvent : FoodEvent

/**
 * The done button: logs and stores the edited food.
 */
object SaveEvent : FoodEvent
