/*
 * Wraps a chosen UserActivity; it implements no action interface.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity

data class SelectUserActivity(
    val userActivity: UserActivity
)
