package app.onboard

/**
 * What the scan loading screen shows: a loading or error text pair, or the analysed food.
 */
sealed class ScanState
