/*
 * Builds the ongoing-notification state from an enabled flag, calories consumed, the calorie goal
 * and the meal list. It returns null when the flag is off or any input is null. Each meal flag
 * marks a meal that is listed with no food logged, and the layout style comes from a remote config
 * value.
 */
package app.main

import app.notification2.RemoteConfigFetcher
import app.ongoing.NotificationOngoing
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.google.gson.Gson

class OngoingNotificationStateFunction :
    suspend (Boolean, Double?, Int?, List<CaloriesEachMealWithFood>?) -> NotificationOngoing? {
    override suspend fun invoke(enabled: Boolean, consumed: Double?, goal: Int?, meals: List<CaloriesEachMealWithFood>?) : NotificationOngoing? {
        return if (enabled && consumed != null && goal != null && meals != null) {
            // A flag is true only when a matching meal is listed with an empty food list; a meal
            // that is not listed gives false. Snacks is true if any of the three snack kinds is
            // empty.
            val breakfast = meals.find {
                it.meal is LanmeTix.Breakfast && it.listTotalAmountFood.isEmpty()
            } != null
            val lunch = meals.find {
                it.meal is LanmeTix.Lunch && it.listTotalAmountFood.isEmpty()
            } != null
            val dinner = meals.find {
                it.meal is LanmeTix.Dinner && it.listTotalAmountFood.isEmpty()
            } != null
            val snacks = meals.find {
                (it.meal is LanmeTix.BreakfastSnack ||
                        it.meal is LanmeTix.AfternoonSnack ||
                        it.meal is LanmeTix.EveningSnack) && it.listTotalAmountFood.isEmpty()
            } != null

            val string = RemoteConfigFetcher.getConfigClient().getString("style_notification_ongoing")
            // The config string is read as JSON: "2" gives 2, a string Gson reads as null gives 1,
            // and text that is not an integer throws and also gives 1.
            val style = try {
                Gson().fromJson(string, Int::class.java) ?: 1
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }

            NotificationOngoing(
                style = style,
                consumed = consumed.toFloat(),
                goal = goal.toFloat(),
                breakfast = breakfast,
                lunch = lunch,
                dinner = dinner,
                snacks = snacks
            )
        } else null
    }
}
