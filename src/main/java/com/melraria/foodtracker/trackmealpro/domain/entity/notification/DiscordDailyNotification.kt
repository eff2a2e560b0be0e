/*
 * Groups the daily notifications handled by DiscordDailyNotificationReceiver and
 * DiscordDailyNotificationWorker under the Discord type. The private constructor lets only nested
 * classes extend it, and SaleOff's single Context parameter is the shape
 * DailyNotification.getInstances looks for when it lists them.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import android.content.Context

import androidx.annotation.LayoutRes

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.DiscordDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work.DiscordDailyNotificationWorker

/**
 * Уведомление для дискорда
 */
sealed class DiscordDailyNotification private constructor(context: Context) : DailyNotification(context) {
    override val isEnableNotification: Boolean = true

    override val receiverClass = DiscordDailyNotificationReceiver::class.java

    override val workerClass = DiscordDailyNotificationWorker::class.java

    override val typeDailyNotification = TypeDailyNotification.Discord(context)

    /**
     * Fires at 07:00 each day; as a data class, two instances built from equal contexts compare
     * equal.
     */
    data class SaleOff(
        private val context: Context
    ) : DiscordDailyNotification(context) {
        override val id = "SaleOff"

        override val hour = 7

        override val minute = 0

        // Title and text are read once, at construction, in the language of contextLanguage, so a
        // later language change needs a new instance.
        override val title = contextLanguage.getString(R.string.notification_discord_sale_off_title)

        override val text = contextLanguage.getString(R.string.notification_discord_sale_off_text)

        @LayoutRes
        override val layoutNotificationExpanded = R.layout.notification_discord_sale_off_expanded

        @LayoutRes
        override val layoutNotificationCollapsed = R.layout.notification_discord_sale_off
    }
}
