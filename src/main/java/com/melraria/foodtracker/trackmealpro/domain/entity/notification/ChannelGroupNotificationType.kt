package com.melraria.foodtracker.trackmealpro.domain.entity.notification

/**
 * Класс, для обозначения групп уведомлений
 */
sealed class ChannelGroupNotificationType private constructor(
    val id: String,
    val name: String
) {
    /** Еда **/
    data object Meals : ChannelGroupNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.MEALS",
        name = "Meals"
    )

    /** Вода **/
    data object Water : ChannelGroupNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.WATER",
        name = "Water"
    )

    /** Остальное **/
    data object Other : ChannelGroupNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.OTHER",
        name = "Other"
    )
}
