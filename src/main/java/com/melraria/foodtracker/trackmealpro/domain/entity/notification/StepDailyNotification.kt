/*
 * Defines four fixed daily step reminders, one each at 7, 12, 16 and 21 o'clock, each built from a
 * Context. The sealed base supplies the parts every option shares to DailyNotification: worker and
 * receiver classes, expanded and collapsed layouts, and a Step notification type. It also reports
 * the notification as always enabled. Each option adds its own hour, id and localized title and
 * text. The constructor is private, so only the nested options can extend it.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import android.content.Context

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.StepDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work.StepDailyNotificationWorker

sealed class StepDailyNotification private constructor(
    context: Context
) : DailyNotification(context) {
    /**
     * Passed as Class objects rather than instances; all four options share the same worker and
     * receiver.
     */
    override val workerClass: Class<StepDailyNotificationWorker> =
        StepDailyNotificationWorker::class.java
    override val receiverClass: Class<StepDailyNotificationReceiver> = StepDailyNotificationReceiver::class.java
    override val layoutNotificationExpanded: Int = R.layout.layout_remind_notification
    override val layoutNotificationCollapsed: Int = R.layout.layout_notification_collapsed
    /**
     * Built from the constructor's context, so each option instance gets its own Step type.
     */
    override val typeDailyNotification: TypeDailyNotification.Step = TypeDailyNotification.Step(context)

    /**
     * A getter returning a constant, so it reads no state and is true for every option.
     */
    override val isEnableNotification: Boolean
        get() = true

    /**
     * A data class whose only constructor property is context, so equals and hashCode compare just
     * the context; hour, id, title and text declared in the body are left out.
     */
    data class Option1(private val context: Context) : StepDailyNotification(context) {
        override val hour: Int = 7
        override var minute: Int = 0
            private set
        /**
         * Properties initialize in declaration order, so hour is already 7 here and id becomes
         * "Step_7"; placed above hour it would read 0 and give "Step_0". The four hours differ, so
         * the four ids differ.
         */
        override val id: String = "Step_$hour"
        /**
         * Resolved once at construction through contextLanguage, which this class does not
         * declare; the stored string does not follow a later language change.
         */
        override val title: String = contextLanguage.getString(R.string.daily_step_notification_title_1)
        override val text: String = contextLanguage.getString(R.string.daily_step_notification_description_1)
    }

    data class Option2(private val context: Context) : StepDailyNotification(context) {
        override val hour: Int = 12
        override var minute: Int = 0
            private set
        /**
         * With hour 12 this gives "Step_12".
         */
        override val id: String = "Step_$hour"
        override val title: String = contextLanguage.getString(R.string.daily_step_notification_title_2)
        override val text: String = contextLanguage.getString(R.string.daily_step_notification_description_2)
    }

    data class Option3(private val context: Context) : StepDailyNotification(context) {
        override val hour: Int = 16
        override var minute: Int = 0
            private set
        /**
         * With hour 16 this gives "Step_16".
         */
        override val id: String = "Step_$hour"
        override val title: String = contextLanguage.getString(R.string.daily_step_notification_title_3)
        override val text: String = contextLanguage.getString(R.string.daily_step_notification_description_3)
    }

    data class Option4(private val context: Context) : StepDailyNotification(context) {
        override val hour: Int = 21
        override var minute: Int = 0
            private set
        /**
         * With hour 21 this gives "Step_21".
         */
        override val id: String = "Step_$hour"
        override val title: String = contextLanguage.getString(R.string.daily_step_notification_title_4)
        override val text: String = contextLanguage.getString(R.string.daily_step_notification_description_4)
    }
}
