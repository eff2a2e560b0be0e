/*
 * Decides whether a holiday offer window, lasting timeCountdownHoliday milliseconds (five hours by
 * default), is active on the current day. The start time is cached in DiscountStore and mirrored
 * in Hawk. A start from an earlier day clears both the offer and user start times. A missing start
 * opens a new window at the current time.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.user_flow

import storage.DiscountStore
import android.os.Parcelable
import util.DayUtils
import com.orhanobut.hawk.Hawk
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonFieldName

@Parcelize
data class IapHoliday(
    @JsonFieldName("time_countdown_holiday")
    val timeCountdownHoliday: Long = 1000L * 60 * 60 * 5
) : Parcelable {

    fun isStartWithTime(): Boolean {
        // When the cache is empty it is filled from Hawk, with 0 meaning no start is recorded.
        var startHoliday: Long = DiscountStore.timeStartHoliday ?: run {
            // Nothing cached yet: fill the cache from Hawk storage, then read the stored value
            DiscountStore.timeStartHoliday = Hawk.get("TIME_START_HOLIDAY", 0L)
            Hawk.get("TIME_START_HOLIDAY", 0L)
        }
        // A start time from another day is reset
        if ((startHoliday != 0L) && (DayUtils.dayOf(startHoliday) != DayUtils.today())) {
            // Clearing the local copy lets the branch below open a fresh window in the same call.
            startHoliday = 0L

            DiscountStore.timeStartHoliday = 0L
            Hawk.put("TIME_START_HOLIDAY", 0L)
            DiscountStore.userTimeStartHoliday = 0L
            Hawk.put("USER_TIME_START_HOLIDAY", 0L)
        }
        // A zero start opens the window now and returns true at once.
        if (startHoliday == 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            DiscountStore.timeStartHoliday = currentTimeMillis
            Hawk.put("TIME_START_HOLIDAY", currentTimeMillis)

            return true
        }

        // An already open window stays active while the stored holiday countdown is below
        // timeCountdownHoliday.
        return (System.currentTimeMillis() >= timeCountdownHoliday &&
                DiscountStore.loadHolidayCountdown() < timeCountdownHoliday)
    }
}
