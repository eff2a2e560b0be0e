/*
 * Holds a countdown type and hours, minutes and seconds, each defaulting to -1.
 */
package app.discount

import countdown.CountdownType
import purchase.CountdownTypeSecond

class TimeCountdownState(val type: CountdownType = CountdownTypeSecond, val countdownValues: IntArray = intArrayOf(-1, -1, -1))
