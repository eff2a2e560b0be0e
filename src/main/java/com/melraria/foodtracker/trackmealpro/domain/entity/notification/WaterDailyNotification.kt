/*
 * Defines water reminders at four fixed times of day, each a case of one sealed class built on
 * DailyNotification. The cases share the same worker and receiver classes, the same two layouts
 * and one on/off switch, so the switch enables or disables all four together. Each case sets its
 * hour and minute, builds its id from the hour, resolves its title once at construction and picks
 * a random body text on every read. Each case also tags itself with a Water type that carries its
 * meal.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import android.content.Context
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.WaterDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work.WaterDailyNotificationWorker
import com.orhanobut.hawk.Hawk

sealed class WaterDailyNotification constructor(context: Context) : DailyNotification(context) {

    override val workerClass: Class<WaterDailyNotificationWorker> = WaterDailyNotificationWorker::class.java

    override val receiverClass: Class<WaterDailyNotificationReceiver> = WaterDailyNotificationReceiver::class.java

    /**
     * This is a getter, so the stored flag is re-read from Hawk on every access and a change takes
     * effect without rebuilding the object; if no value was ever stored, it defaults to true
     * (enabled).
     */
    override val isEnableNotification: Boolean get() = Hawk.get("KEY_WATER_NOTIFICATION_STATUS", true)

    override val layoutNotificationExpanded: Int = R.layout.layout_notification_daily_borderless_text

    override val layoutNotificationCollapsed: Int = R.layout.layout_notification_daily_borderless_icon

    data class Breakfast(val context: Context) : WaterDailyNotification(context) {

        /**
         * Hours use the 24-hour clock, so 9 with minute 0 means 09:00.
         */
        override val hour: Int = 9

        override val minute: Int = 0

        /**
         * The id depends only on the hour, so here it is "Water_9"; the hours 9, 13, 15 and 21
         * keep the four ids distinct, and two cases with the same hour would get the same id.
         */
        override val id: String = "Water_${hour}"

        /**
         * The title is resolved once, when the instance is created, while text below is a getter
         * evaluated again on each access.
         */
        override val title: String = getContextLanguage().getString(R.string.watertime)

        /**
         * random() picks one of the two strings on every read, so two reads can return different
         * messages; read it once if the same text is needed twice.
         */
        override val text: String
            get() = listOf(
                getContextLanguage().getString(R.string.water_message_breakfast_1),
                getContextLanguage().getString(R.string.water_message_breakfast_2)
            ).random()

        override val typeDailyNotification: TypeDailyNotification.Water = TypeDailyNotification.Water(
            context = context,
            mealType = MealType.Breakfast
        )
    }

    data class Lunch(val context: Context) : WaterDailyNotification(context) {

        override val hour: Int = 13

        override val minute: Int = 0

        override val id: String = "Water_${hour}"

        override val title: String = getContextLanguage().getString(R.string.back_from_river)

        override val text: String
            get() = listOf(
                getContextLanguage().getString(R.string.water_message_lunch_1),
                getContextLanguage().getString(R.string.water_message_lunch_2),
                getContextLanguage().getString(R.string.water_message_lunch_3)
            ).random()

        override val typeDailyNotification: TypeDailyNotification.Water = TypeDailyNotification.Water(
            context = context,
            mealType = MealType.Lunch
        )
    }

    /**
     * Snacks reuses the Lunch title and messages; only its hour and meal type differ.
     */
    data class Snacks(val context: Context) : WaterDailyNotification(context) {

        override val hour: Int = 15

        override val minute: Int = 0

        override val id: String = "Water_${hour}"

        override val title: String = getContextLanguage().getString(R.string.back_from_river)

        override val text: String
            get() = listOf(
                getContextLanguage().getString(R.string.water_message_lunch_1),
                getContextLanguage().getString(R.string.water_message_lunch_2),
                getContextLanguage().getString(R.string.water_message_lunch_3)
            ).random()

        override val typeDailyNotification: TypeDailyNotification.Water = TypeDailyNotification.Water(
            context = context,
            mealType = MealType.Snacks
        )
    }

    data class Dinner(val context: Context) : WaterDailyNotification(context) {

        override val hour: Int = 21

        override val minute: Int = 0

        override val id: String = "Water_${hour}"

        override val title: String = getContextLanguage().getString(R.string.watertime_tonight)

        override val text: String
            get() = listOf(
                getContextLanguage().getString(R.string.watertime_message_dinner_1),
                getContextLanguage().getString(R.string.watertime_message_dinner_2),
                getContextLanguage().getString(R.string.watertime_message_dinner_3)
            ).random()

        override val typeDailyNotification: TypeDailyNotification.Water = TypeDailyNotification.Water(
            context = context,
            mealType = MealType.Dinner
        )
    }
}
