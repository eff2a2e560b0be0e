package events

/**
 * What the add-water dialog asks of AddWaterDialogVM.
 */
sealed interface WaterEvent {

    /**
     * The amount as typed or dragged, unparsed.
     */
    data class WaterDrink(val value: String) : WaterEvent

    /**
     * Records the amount entered.
     */
    data object Add : WaterEvent
}
