package app.notification

/**
 * What the notification settings screen asks of its view model: toggling one reminder switch, or
 * the master switch (ChangeNotificationStatus).
 */
sealed interface NotificationSettingEvent

/** Toggles the breakfast reminder. */
data object CaloriesDailyConverters : NotificationSettingEvent

/** Toggles the lunch reminder. */
data object SaveWaterCoroutine : NotificationSettingEvent

/** Toggles the snack reminder. */
data object FoodConverters : NotificationSettingEvent

/** Toggles the dinner reminder. */
data object MealFoodRepositories : NotificationSettingEvent

/** Toggles the water reminder. */
data object AuthContext : NotificationSettingEvent
