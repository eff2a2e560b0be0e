/*
 * Describes a discount offer's countdown length and repeat interval in milliseconds (three minutes
 * and seven days by default), with JSON keys mapped through Gson's SerializedName. Both checks
 * read the start time and elapsed countdown from DiscountStore; isStarting only reads, while
 * isStartWithTime can also open a new window by writing the current time to DiscountStore and
 * Hawk.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.user_flow

import storage.DiscountStore
import android.os.Parcelable
import com.orhanobut.hawk.Hawk
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonFieldName

@Parcelize
data class IapDiscount(
    @JsonFieldName("time_countdown_discount")
    val timeCountdownDiscount: Long = 1000L * 60 * 3,

    @JsonFieldName("frequency_discount")
    val frequencyDiscount: Long = 1000L * 60 * 60 * 24 * 7,
) : Parcelable {

    /**
     * Read-only: true only while a start is recorded, has been reached, and the countdown has not
     * run out.
     */
    fun isStarting(): Boolean {
        val startTime = DiscountStore.loadStartTime()
        return startTime != 0L &&
                System.currentTimeMillis() >= startTime &&
                DiscountStore.loadCountdown() < timeCountdownDiscount
    }

    fun isStartWithTime(): Boolean {
        val startTime = DiscountStore.loadStartTime()

        // A zero start time means no window has begun, so the first call opens one now.
        if (startTime == 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            DiscountStore.timeStartDiscount = currentTimeMillis
            // Persist the new start time in Hawk storage
            Hawk.put("TIME_START_DISCOUNT", currentTimeMillis)

            return true
        }

        // A recorded start later than now keeps the offer closed.
        if (System.currentTimeMillis() < startTime) return false

        // An unfinished countdown keeps the current window open.
        if (DiscountStore.loadCountdown() < timeCountdownDiscount) return true

        // Once frequencyDiscount has passed since the last start, a new window opens; with the
        // default, a start on day 0 reopens on day 7.
        if ((startTime + frequencyDiscount) <= System.currentTimeMillis()) {
            val currentTimeMillis = System.currentTimeMillis()
            DiscountStore.timeStartDiscount = currentTimeMillis
            Hawk.put("TIME_START_DISCOUNT", currentTimeMillis)

            return true
        }

        return false
    }
}
