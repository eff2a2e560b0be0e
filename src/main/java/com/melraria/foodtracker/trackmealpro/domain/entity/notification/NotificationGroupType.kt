/*
 * Defines three fixed notification groups. Each carries a numeric id, a string key and a title
 * string resource. Ids 1000, 1001 and 1002 and the three keys all differ, but every group shares
 * R.string.notifications as its title.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import com.melraria.foodtracker.trackmealpro.R

sealed class NotificationGroupType(val id: Int, val key: String, val title: Int) {
    data object Remind : NotificationGroupType(
        id = 1000,
        key = "com.melraria.foodtracker.trackmealpro.REMIND_GROUP",
        title = R.string.notifications
    )

    data object Sale : NotificationGroupType(
        id = 1001,
        key = "com.melraria.foodtracker.trackmealpro.SALE_GROUP",
        title = R.string.notifications
    )

    data object Generic : NotificationGroupType(
        id = 1002,
        key = "com.melraria.foodtracker.trackmealpro.GENERIC_GROUP",
        title = R.string.notifications
    )
}
