/*
 * Builds instances of the direct sealed subclasses of DiscordDailyNotification by reflection,
 * calling the first constructor that takes exactly one Context. Subclasses without such a
 * constructor are skipped, and any exception yields an empty list.
 */
package app.notification.daily

import android.content.Context
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.DiscordDailyNotification

class DiscordNotificationFactory(
    private val context: Context
) {
    fun load(): List<DiscordDailyNotification> {
        return try {
            DiscordDailyNotification::class.sealedSubclasses
                .mapNotNull { kClass ->
                    val constructor = kClass.constructors.firstOrNull {
                        it.parameters.size == 1 && it.parameters[0].type.classifier == Context::class
                    }
                    constructor?.call(context)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
