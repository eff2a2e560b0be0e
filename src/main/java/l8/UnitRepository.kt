package l8

/**
 * Takes the food units that the user adds by name in CreateNewUnitDialog; the screen that opens
 * the dialog keeps them and offers them as serving units.
 */
fun interface UnitRepository {
    fun addFoodUnit(name: String)
}
