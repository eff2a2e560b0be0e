package util

/**
 * Weight change from a daily energy balance, counting 7700 kcal a kilogram (as the goal-time
 * screen does).
 */
object WeightGoalCalculator {

    /**
     * The kilograms gained (negative: lost) over [weeks] weeks at [tte] kcal a day above (negative:
     * below) the energy spent, e.g. 9 weeks at -600 give about -4.91.
     */
    fun weightChangePerWeek(weeks: Int, tte: Float): Float = weeks * 7 * tte / 7700f
}
