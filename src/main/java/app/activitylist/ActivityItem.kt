package app.activitylist

import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity

/**
 * One row of the activity-level list: the level and whether it is the one picked.
 */
data class ActivityItem(
    val item: UserActivity,
    val isSelected: Boolean
)
