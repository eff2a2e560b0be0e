package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import android.content.Context
import app.counter.CountManager
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.RetentionDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work.RetentionDailyNotificationWorker
import com.orhanobut.hawk.Hawk
import kotlin.math.abs
import app.tracker.mealpage.AppUtils

/**
 * Each subclass fixes a day offset through dayRetention. The shared getter below enables an
 * instance only on the day whose distance from the stored start day equals that offset. Because
 * the offsets in this file are all distinct, at most one of these subclasses is enabled on any
 * given day.
 */
sealed class RetentionDailyNotification(
    context: Context,
    internal val dayRetention: Int
) : DailyNotification(context) {
    /**
     * Every retention notification uses the same time of day, 10:00, because hour and minute are
     * fixed here and not per subclass.
     */
    override val hour: Int = 10
    override val minute: Int = 0
    override val receiverClass = RetentionDailyNotificationReceiver::class.java
    override val workerClass = RetentionDailyNotificationWorker::class.java
    /**
     * The id embeds the offset, so D13 yields "Retention_13". The offsets below are all distinct,
     * so each subclass gets its own id.
     */
    override val id: String = "Retention_$dayRetention"
    /**
     * The title is the app name, resolved through contextLanguage from the base class rather than
     * through the raw constructor context.
     */
    override val title: String = contextLanguage.getString(R.string.app_name)
    /**
     * Each instance builds its own Daily type from the constructor context.
     */
    override val typeDailyNotification: TypeDailyNotification.Daily = TypeDailyNotification.Daily(context)
    override val layoutNotificationExpanded: Int = R.layout.layout_daily_notification_expanded
    override val layoutNotificationCollapsed: Int = R.layout.layout_daily_notification_collapsed
    /**
     * This is a getter, so the check reruns on every read and reflects the date at that moment,
     * not at construction.
     */
    override val isEnableNotification: Boolean get() {
        val debugMode = App.debugMode
        val timeMillisLoginToday: Long = AppUtils.startOfToday().timeInMillis
        // Start day is cached in memory after the first read from storage
        val timeStartDay: Long = CountManager.timeStartDay ?: run {
            // With nothing stored under TIME_START_DAY, the default is today's start. That makes
            // the difference zero, so only D0 is enabled. The value is kept in CountManager, so
            // later reads skip storage.
            CountManager.timeStartDay = Hawk.get("TIME_START_DAY", AppUtils.startOfToday().timeInMillis)
            Hawk.get<Long>("TIME_START_DAY", AppUtils.startOfToday().timeInMillis)
        }
        // Whole days between today's start and the start day, rounded to the nearest day so an
        // hour gained or lost to a clock change does not shift the count. abs makes a start day
        // after today count the same as one before it. Example: a start day 259200000 ms before
        // today gives 3, so only D3 is enabled.
        val numOfDaysDiff: Int =
            ((abs(timeMillisLoginToday - timeStartDay) + 43200000L) / 86400000L).toInt()
        // Only an exact match counts. A difference that has no subclass, such as 7 or 100, enables
        // none of them.
        return numOfDaysDiff == dayRetention
    }

    // D0
    data class D0(private val context: Context) : RetentionDailyNotification(context, 0) {
        /**
         * Data-class equality uses only the constructor context, so two D0 instances built from
         * the same context are equal. The text is resolved once, when the object is built.
         */
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast)
    }

    // D1
    data class D1(private val context: Context) : RetentionDailyNotification(context, 1) {
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day1)
    }

    // D2
    data class D2(private val context: Context) : RetentionDailyNotification(context, 2) {
        /**
         * The template is filled with the default_user_name string resource rather than any stored
         * user name.
         */
        override val text: String = contextLanguage.getString(
            R.string.notification_daily_content_fast_day2,
            contextLanguage.getString(R.string.default_user_name)
        )
    }

    // D3
    data class D3(private val context: Context) : RetentionDailyNotification(context, 3) {
        override val text: String = contextLanguage.getString(
            R.string.notification_daily_content_fast_day3,
            contextLanguage.getString(R.string.default_user_name)
        )
    }

    // D4
    data class D4(private val context: Context) : RetentionDailyNotification(context, 4) {
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day4)
    }

    // D5
    data class D5(private val context: Context) : RetentionDailyNotification(context, 5) {
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day5)
    }

    // D6
    data class D6(private val context: Context) : RetentionDailyNotification(context, 6) {
        override val text: String = contextLanguage.getString(
            R.string.notification_daily_content_fast_day6,
            contextLanguage.getString(R.string.default_user_name)
        )
    }

    // D9
    data class D9(private val context: Context) : RetentionDailyNotification(context, 9) {
        /**
         * D9 follows D6 with a gap, so days 7 and 8 match no subclass and show nothing.
         */
        override val text: String = contextLanguage.getString(
            R.string.notification_daily_content_fast_day9,
            contextLanguage.getString(R.string.default_user_name)
        )
    }

    // D13
    data class D13(private val context: Context) : RetentionDailyNotification(context, 13) {
        /**
         * D13 and D14 fall on consecutive days, like the later pairs 29/30, 59/60 and 89/90.
         */
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day13)
    }

    // D14
    data class D14(private val context: Context) : RetentionDailyNotification(context, 14) {
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day14)
    }

    // D29
    data class D29(private val context: Context) : RetentionDailyNotification(context, 29) {
        override val text: String = contextLanguage.getString(
            R.string.notification_daily_content_fast_day29,
            contextLanguage.getString(R.string.default_user_name)
        )
    }

    // D30
    data class D30(private val context: Context) : RetentionDailyNotification(context, 30) {
        /**
         * Unlike D29's text, D30's text takes no format argument.
         */
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day30)
    }

    // D59
    data class D59(private val context: Context) : RetentionDailyNotification(context, 59) {
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day59)
    }

    // D60
    data class D60(private val context: Context) : RetentionDailyNotification(context, 60) {
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day60)
    }

    // D89
    data class D89(private val context: Context) : RetentionDailyNotification(context, 89) {
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day89)
    }

    // D90
    data class D90(private val context: Context) : RetentionDailyNotification(context, 90) {
        /**
         * D90 is the largest offset, so after day 90 isEnableNotification returns false for every
         * subclass in this file.
         */
        override val text: String =
            contextLanguage.getString(R.string.notification_daily_content_fast_day90)
    }
}
