/*
 * Event carrying the callback to use when notification permission is missing.
 */
package app.notification

data class ChangeNotificationStatus(val onRequestPermission: () -> Unit) :
    NotificationSettingEvent
