package storage

import com.orhanobut.hawk.Hawk

/**
 * In-memory copies of the stored values of the discount and holiday offers, each null until a
 * caller first reads it from Hawk and keeps it here:
 * - "TIME_START_DISCOUNT": when the current discount window began (ms, 0 before the first);
 * - "USER_TIME_START_DISCOUNT": how long the user has watched the discount countdown (ms);
 * - "TIME_START_HOLIDAY" / "USER_TIME_START_HOLIDAY": the same for the holiday offer;
 * - "COUNT_IAP": the paywall close count that shows the one-time discount offer (1 before it).
 */
object DiscountStore {
    @JvmStatic
    var timeStartDiscount: Long? = null

    @JvmStatic
    var userTimeStartDiscount: Long? = null

    @JvmStatic
    var timeStartHoliday: Long? = null

    @JvmStatic
    var userTimeStartHoliday: Long? = null

    @JvmStatic
    var countIap: Int? = null

    /** The start of the current discount window, 0 when none has started. */
    @JvmStatic
    fun loadStartTime(): Long =
        timeStartDiscount ?: Hawk.get("TIME_START_DISCOUNT", 0L).also { timeStartDiscount = it }

    /** How long the discount countdown has run for the user. */
    @JvmStatic
    fun loadCountdown(): Long =
        userTimeStartDiscount ?: Hawk.get("USER_TIME_START_DISCOUNT", 0L).also { userTimeStartDiscount = it }

    /** How long the holiday countdown has run for the user. */
    @JvmStatic
    fun loadHolidayCountdown(): Long =
        userTimeStartHoliday ?: Hawk.get("USER_TIME_START_HOLIDAY", 0L).also { userTimeStartHoliday = it }
}
