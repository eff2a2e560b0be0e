package com.melraria.foodtracker.trackmealpro.domain.entity.user_flow

import storage.DiscountStore
import android.os.Parcelable
import util.DayUtils
import com.orhanobut.hawk.c_2
import kotlinx.parcelize.Parcelize
import serialization.JsonFieldName

/**
 * The default countdown is 5 hours.
 */
@Parcelize
data class IapHoliday(
    @JsonFieldName("time_countdown_holiday")
    val timeCountdownHoliday: Long = 1000L * 60 * 60 * 5
) : Parcelable {

    fun isStartWithTime(): Boolean {
        // Hawk is read only when the cache is null, so a cached value, even 0L, skips the read.
        var startHoliday: Long = DiscountStore.timeStartHoliday ?: run {
            // Nothing cached yet: fill the cache from Hawk storage, then read the stored value
            DiscountStore.timeStartHoliday = c_2.a.f(0L, "TIME_START_HOLIDAY")
            c_2.a.f(0L, "TIME_START_HOLIDAY")
        }
        // A start time from another day is reset
        if ((startHoliday != 0L) && (DayUtils.dayOf(startHoliday) != DayUtils.today())) {
            startHoliday = 0L

            // The user start time is cleared too, so both keys begin fresh for the new day.
            DiscountStore.timeStartHoliday = 0L
            c_2.a(0L, "TIME_START_HOLIDAY")
            DiscountStore.userTimeStartHoliday = 0L
            c_2.a(0L, "USER_TIME_START_HOLIDAY")
        }
        // Zero means first use or a new day, so it stamps now and reports started.
        if (startHoliday == 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            DiscountStore.timeStartHoliday = currentTimeMillis
            c_2.a(currentTimeMillis, "TIME_START_HOLIDAY")

            return true
        }

        return (System.currentTimeMillis() >= timeCountdownHoliday &&
                DiscountStore.loadHolidayCountdown() < timeCountdownHoliday)
    }
}
