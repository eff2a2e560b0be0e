package app.picker

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The time a weight goal takes, as the week picker shows it. */
@RunWith(RobolectricTestRunner::class)
class WeekMonthFormatterTest {

    private val formatter = WeekMonthFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun weeksReadAsYearsMonthsAndWeeks() {
        // 60 weeks: 1 year (52) and 8 weeks, which is 1 month (4.345) and 3 weeks
        assertEquals("1 year, 1 month, 3 weeks", formatter.format(60))
        assertEquals("2 months", formatter.format(9))
        assertEquals("", formatter.format(0))
    }
}
