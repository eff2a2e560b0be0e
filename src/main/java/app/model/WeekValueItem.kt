package app.model

/**
 * One number of weeks offered by the goal timeline, flagged when it is the one picked.
 */
data class WeekValueItem(
    val week: Int,
    val isSelected: Boolean,
)
