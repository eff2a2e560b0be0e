package events

/**
 * What the update-weight dialog asks of UpdateWeightDialogFragmentVM.
 */
sealed interface WeightEvent {

    /**
     * The weight as typed, unparsed.
     */
    data class WeightDrink(val value: String) : WeightEvent

    /**
     * One step up.
     */
    data object Plus : WeightEvent

    /**
     * One step down.
     */
    data object Minus : WeightEvent
}
