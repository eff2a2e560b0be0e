package app.onboard5

/**
 * Immutable holder; as a data class it compares and hashes on all three fields.
 */
data class WeightGoalStatus(val colorTitle: Int, val title: String, val description: String)
