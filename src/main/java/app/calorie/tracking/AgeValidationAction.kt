package app.calorie.tracking

import app.tracker.mealpage.AppUtils
import java.util.Calendar

class AgeValidationAction(private val age: Int) {
    /** Accept ages in [18..100]; store and return the resolved age. */
    fun validate(): Int? {
        val today = AppUtils.startOfToday()
        // The argument is subtracted from the current year. A result outside 18..100 stores
        // nothing.
        val years = today.get(Calendar.YEAR) - age
        if (years !in 18..100) return null
        com.orhanobut.hawk.Hawk.put("AGE_RECENT_NEW", years)
        return years
    }
}
