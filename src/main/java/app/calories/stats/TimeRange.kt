package app.calories.stats

/**
 * The period the calories overview shows: one bar a day, or one candle a week or a month.
 */
sealed interface TimeRange

data object TimeRangeDaily : TimeRange

data object TimeRangeWeekly : TimeRange

data object TimeRangeMonthly : TimeRange
