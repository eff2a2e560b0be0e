package app.calories.stats

/**
 * What the calories overview asks of CaloriesViewModel: another period (ChangeMode) or another
 * page of one. Previous pages go back in time, next pages forward, up to the current one.
 */
sealed interface CalendarEvent

/** Six weeks earlier on the weekly chart. */
data object PreviousWeek : CalendarEvent

/** Six weeks later on the weekly chart. */
data object NextWeek : CalendarEvent

/** Thirty days earlier on the daily chart. */
data object PreviousMonth : CalendarEvent

/** Thirty days later on the daily chart. */
data object NextMonth : CalendarEvent

/** Six months earlier on the monthly chart. */
data object PreviousYear : CalendarEvent

/** Six months later on the monthly chart. */
data object NextYear : CalendarEvent
