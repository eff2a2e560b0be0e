package app.calories.stats

/** Switches the overview to another time range mode. */
data class ChangeMode(val mode: TimeRange) : CalendarEvent
