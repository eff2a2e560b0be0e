package com.melraria.foodtracker.trackmealpro.domain.entity.notification

/**
 * Класс, для обозначения типа каналов уведомлений
 */
sealed class ChannelNotificationType private constructor(
    val id: String,
    val name: String,
    val channelGroupNotificationType: ChannelGroupNotificationType
) {
    /** Завтрак еда **/
    data object BreakfastMeals : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.BREAKFAST_MEALS",
        name = "Breakfast",
        channelGroupNotificationType = ChannelGroupNotificationType.Meals
    )

    /** Завтрак вода **/
    data object BreakfastWater : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.BREAKFAST_WATER",
        name = "Breakfast",
        channelGroupNotificationType = ChannelGroupNotificationType.Water
    )

    /** Обед еда **/
    data object LunchMeals : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.LUNCH_MEALS",
        name = "Lunch",
        channelGroupNotificationType = ChannelGroupNotificationType.Meals
    )

    /** Обед вода **/
    data object LunchWater : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.LUNCH_WATER",
        name = "Lunch",
        channelGroupNotificationType = ChannelGroupNotificationType.Water
    )

    /** Ужин еда **/
    data object DinnerMeals : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.DINNER_MEALS",
        name = "Dinner",
        channelGroupNotificationType = ChannelGroupNotificationType.Meals
    )

    /** Ужин вода **/
    data object DinnerWater : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.DINNER_WATER",
        name = "Dinner",
        channelGroupNotificationType = ChannelGroupNotificationType.Water
    )

    /** Перекусы еда **/
    data object SnacksMeals : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.SNACKS_MEALS",
        name = "Snacks",
        channelGroupNotificationType = ChannelGroupNotificationType.Meals
    )

    /** Совет прочее **/
    data object TipOther : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.TIP_OTHER",
        name = "Tip",
        channelGroupNotificationType = ChannelGroupNotificationType.Other
    )

    /** Распродажа прочее **/
    data object SaleOther : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.SALE_OTHER",
        name = "Sale",
        channelGroupNotificationType = ChannelGroupNotificationType.Other
    )

    /** Основное прочее **/
    data object GeneralOther : ChannelNotificationType(
        id = "com.melraria.foodtracker.trackmealpro.GENERAL_OTHER",
        name = "General",
        channelGroupNotificationType = ChannelGroupNotificationType.Other
    )
}
