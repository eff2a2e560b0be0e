package calendar.ui

import java.util.Calendar

/**
 * Disables days of the date strip: a day inside the window is dimmed and cannot be chosen.
 */
interface DatePredicate {
    fun isInWindow(date: Calendar): Boolean
}
