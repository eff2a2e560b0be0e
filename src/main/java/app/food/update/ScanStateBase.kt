package app.food.update

/**
 * Whether the scan result's nutrient fields are read-only ([ScanStateLoaded]) or being edited
 * ([ScanStateEmpty]).
 */
sealed class ScanStateBase

/**
 * The fields can be edited and the edit button is hidden.
 */
object ScanStateEmpty : ScanStateBase()

/**
 * The fields show the analysed values read-only, with the edit button shown.
 */
object ScanStateLoaded : ScanStateBase()
