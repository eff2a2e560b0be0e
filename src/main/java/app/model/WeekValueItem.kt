package app.model

/**
 * One choice of how many weeks a weight goal takes; isSelected marks the week the user picked.
 */
data class WeekValueItem(
    val week: Int,
    val isSelected: Boolean,
)
