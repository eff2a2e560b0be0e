/*
 * Uses reflection to build one WaterDailyNotification for each sealed subclass, and returns an
 * empty list if anything throws.
 */
package app.notification.daily

import android.content.Context
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.WaterDailyNotification

suspend fun loadWaterNotifications(context: Context): List<WaterDailyNotification> {
    return try {
        // A subclass without a constructor whose only parameter is a Context yields null, and
        // mapNotNull drops it.
        WaterDailyNotification::class.sealedSubclasses.mapNotNull { kClass ->
            val constructor = kClass.constructors
                .firstOrNull { constructor ->
                    constructor.parameters.size == 1 && constructor.parameters[0].type.classifier == Context::class
                }
            constructor?.call(context)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // If reflection fails, the empty list makes the water job log not_found.
        emptyList()
    }
}
