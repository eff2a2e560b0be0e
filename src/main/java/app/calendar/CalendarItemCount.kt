package app.calendar

/**
 * The number of items of the date strip: the days from start to end, and on each of the [sides]
 * ends the cells that let the first and last day reach the centre ([datesOnScreen] / [divisor]).
 * With 5 dates on screen, 2 and 2: 10 days give 10 + 2 * 2 = 14 items.
 */
fun computeItemCount(datesOnScreen: Int, divisor: Int, sides: Int, days: Int): Int =
    days + datesOnScreen / divisor * sides
