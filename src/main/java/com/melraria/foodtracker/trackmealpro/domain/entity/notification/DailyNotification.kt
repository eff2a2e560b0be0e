package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import android.content.Context

import androidx.annotation.LayoutRes
import androidx.work.s_2

import app.locale.LocaleContextWrapper
import util.startOfToday

import com.melraria.foodtracker.trackmealpro.presentation.App

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class DailyNotification(context: Context) {
    val contextLanguage = LocaleContextWrapper.wrapContext(context)

    companion object {
        // Builds one instance of each direct sealed subclass of T through its constructor that
        // takes exactly one Context; subclasses without such a constructor are skipped.
        inline fun <reified T> getInstances(context: Context): List<T> {
            return try {
                T::class.sealedSubclasses.mapNotNull { subclass ->
                    subclass.constructors.firstOrNull { constructor ->
                        constructor.parameters.size == 1 && constructor.parameters.first().type.classifier == Context::class
                    }?.call(context)
                }
            } catch (e: Exception) {
                // Any reflection failure turns the whole result into an empty list, not just the
                // failing subclass.
                e.printStackTrace()
                listOf()
            }
        }

        // Same as getInstances, but the reflective work runs on Dispatchers.Default.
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

    abstract fun isEnableNotification(): Boolean

    abstract val receiverClass: Class<*>

    abstract val workerClass: Class<out s_2>

    abstract val typeDailyNotification: TypeDailyNotification

    abstract val id: String

    abstract val hour: Int

    abstract val minute: Int

    abstract val title: String

    abstract val text: String

    @LayoutRes
    abstract val layoutNotificationExpanded: Int

    @LayoutRes
    abstract val layoutNotificationCollapsed: Int

    /**
     * Milliseconds until the next hour:minute. A time already reached, including exactly now,
     * rolls to tomorrow: at 08:00 with hour 7, minute 0 the delay is about 23 hours.
     */
    open fun getTimeDelayNotification(): Long? {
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
     * Same rule, but returns an epoch timestamp rather than a delay.
     */
    open fun getTimeAlarmNotification(): Long? {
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
