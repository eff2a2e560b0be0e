package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo

/**
 * Wraps the chosen UserBelvoTo. Unlike the Change actions, it implements no action interface.
 */
data class SelectUserBelvoTo(
    val userBelvoTo: UserBelvoTo
)
