package app.ongoing

/**
 * What the ongoing calorie notification shows: its layout style (1 or 2, remote config
 * "style_notification_ongoing"), today's eaten calories and goal, and for each meal button
 * whether that meal is still empty (true shows the empty icon).
 */
data class NotificationOngoing(
    val style: Int,
    val consumed: Float,
    val goal: Float,
    val breakfast: Boolean,
    val lunch: Boolean,
    val dinner: Boolean,
    val snacks: Boolean,
)
