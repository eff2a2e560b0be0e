/*
 * Holds one chosen UserActivity as a single immutable value.
 */
package app.profile

import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity

data class SelectUserActivity(val userActivity: UserActivity)
