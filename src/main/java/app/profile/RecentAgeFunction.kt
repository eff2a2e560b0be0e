package app.profile

import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.orhanobut.hawk.Hawk
import java.util.Calendar

/**
 * Turns a year of birth into an age, storing it when it lies in 18..100
 * and falling back to the stored age otherwise.
 */
class RecentAgeFunction : suspend (Int) -> Int {
    override suspend fun invoke(yearOfBirth: Int): Int {
        App.debugMode
        val currentYear = AppUtils.startOfToday().get(Calendar.YEAR)
        val age = currentYear - yearOfBirth
        // Both ends count. A year of birth 30 years back stores and returns 30.
        return if (age in 18..100) {
            Hawk.put("AGE_RECENT_NEW", age)
            age
        } else {
            // Storage is left unchanged; the result is the last stored age, or 18.
            Hawk.get("AGE_RECENT_NEW", 18)
        }
    }
}
