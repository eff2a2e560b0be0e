package app.main

/**
 * What the main screen tells [MainViewModel]: the notification permission was granted, or food
 * was added for the day starting at [AddFood.timeInMillis].
 */
sealed class MainEvent {
    data object NotificationPermissionGranted : MainEvent()

    data class AddFood(val timeInMillis: Long) : MainEvent()
}
