package useractivity

import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity

/**
 * An activity level of onboarding style 1's activity page with whether it is the one picked; data
 * class equality compares both fields.
 */
data class ActivityItem(
    val userActivity: UserActivity,
    val isSelect: Boolean
)
