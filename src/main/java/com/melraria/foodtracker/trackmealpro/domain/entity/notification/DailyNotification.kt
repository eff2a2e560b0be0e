/*
 * Describes a notification shown once a day at a set hour and minute: subclasses supply the id,
 * texts, layouts, receiver and worker, and this base works out when the next showing falls.
 * contextLanguage is built before any subclass property, so subclasses may read it in their own
 * initializers.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import android.content.Context

import androidx.annotation.LayoutRes
import androidx.work.ListenableWorker

import app.locale.LocaleContextWrapper
import app.tracker.mealpage.AppUtils.Companion.startOfToday

import com.melraria.foodtracker.trackmealpro.presentation.App

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class DailyNotification(context: Context) {
    /**
     * The rename keeps this property's generated getter from clashing on the JVM with the explicit
     * getContextLanguage function below.
     */
    @get:JvmName("getLanguageContext")
    val contextLanguage = LocaleContextWrapper.wrapContext(context)

    /** The context whose resources load in the app language. */
    fun getContextLanguage() = contextLanguage

    companion object {
        /**
         * Builds one instance of each direct sealed subclass of T that has a constructor taking
         * exactly one Context; subclasses without such a constructor are skipped, and any
         * exception discards the whole result and returns an empty list.
         */
        inline fun <reified T> getInstances(context: Context): List<T> {
            return try {
                T::class.sealedSubclasses.mapNotNull { subclass ->
                    subclass.constructors.firstOrNull { constructor ->
                        constructor.parameters.size == 1 && constructor.parameters.first().type.classifier == Context::class
                    }?.call(context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
        }

        /**
         * Same lookup as getInstances, run on the Default dispatcher so the reflection work leaves
         * the caller's thread.
         */
        suspend inline fun <reified T> getSuspendInstances(context: Context): List<T> = withContext(Dispatchers.Default) {
            try {
                T::class.sealedSubclasses.mapNotNull { subclass ->
                    subclass.constructors.firstOrNull { constructor ->
                        constructor.parameters.size == 1 && constructor.parameters.first().type.classifier == Context::class
                    }?.call(context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
        }
    }

    abstract val isEnableNotification: Boolean

    abstract val receiverClass: Class<*>

    abstract val workerClass: Class<out ListenableWorker>

    abstract val typeDailyNotification: TypeDailyNotification

    abstract val id: String

    abstract val hour: Int

    abstract val minute: Int

    abstract val title: String

    abstract val text: String

    @get:LayoutRes
    abstract val layoutNotificationExpanded: Int

    @get:LayoutRes
    abstract val layoutNotificationCollapsed: Int

    /**
     * Milliseconds from now until the next hour:minute; a time already past today, or exactly now,
     * moves to tomorrow, e.g. at 08:30 with 07:00 this gives 22.5 hours, 81,000,000 ms.
     */
    open val timeDelayNotification: Long? get() {
        val debugMode = App.debugMode

        val calendar = startOfToday()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val timeNotification = calendar.timeInMillis - System.currentTimeMillis()
        return if (timeNotification > 0) {
            timeNotification
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            calendar.timeInMillis - System.currentTimeMillis()
        }
    }

    /**
     * Absolute epoch milliseconds of that same next occurrence, for scheduling an alarm rather
     * than a delay.
     */
    open val timeAlarmNotification: Long? get() {
        val debugMode = App.debugMode

        val calendar = startOfToday()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val timeNotification = calendar.timeInMillis
        return if (timeNotification > System.currentTimeMillis()) {
            timeNotification
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            calendar.timeInMillis
        }
    }
}
