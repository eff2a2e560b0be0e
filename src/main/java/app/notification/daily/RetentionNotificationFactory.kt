package app.notification.daily

import android.content.Context
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.RetentionDailyNotification

class RetentionNotificationFactory(private val context: Context) {
    // Instantiates every sealed subclass through its constructor taking a single Context
    fun load(): List<RetentionDailyNotification> {
        return try {
            // Subclasses lacking a constructor with exactly one Context parameter are skipped.
            RetentionDailyNotification::class.sealedSubclasses.mapNotNull { cls ->
                cls.constructors.firstOrNull { c ->
                    c.parameters.size == 1 &&
                            c.parameters[0].type.classifier == Context::class
                }?.call(context)
            }
        } catch (e: Exception) {
            // Any failure yields an empty list, so callers find no match.
            e.printStackTrace()
            emptyList()
        }
    }
}
