/*
 * Offers static helpers for a meal-tracking UI: opening a navigation destination with a bundle,
 * building a logging bundle, and making Calendar bounds. All the functions are stateless and
 * independent, so no call order is needed. Each Calendar comes from Calendar.getInstance, so it
 * uses the device's default time zone.
 */
package app.tracker.mealpage

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.helpers.navigateWithSharedElements
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import java.util.Calendar

/**
 * The app's date and bundle helpers. The members the decompiler merged into this class from
 * libraries and other parts of the app are in AppUtilsMerged.kt, which the build leaves out.
 */
open class AppUtils(@JvmField val variant: Int) {

    companion object {
        /**
         * Nothing in this class assigns it, so it stays null until outside code sets it.
         */
        @JvmField
        var instance: AppUtils? = null

        /**
         * Opens the meal page (2131362810) for [lanmeTix], with the meal's views shared into it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun openMealFragment(fragment: Fragment, lanmeTix: LanmeTix, sharedElements: Map<*, *>) {
            // The cast is unchecked, so a map with the wrong key or value types fails only when
            // the navigation helper reads it. The bundle always sends false for the add-food flag.
            fragment.navigateWithSharedElements(
                2131362810,
                bundleOf("MEAL_MODE_KEY" to lanmeTix, "IS_ADD_FOOD_DONE_KEY" to false),
                null, sharedElements as Map<View, String>
            )
        }

        @JvmStatic
        fun createLoggingBundle(loggerId: String?): Bundle {
            val bundle = Bundle()
            // Digit prefixes give the keys a fixed order. The time is taken when the bundle is
            // built, and a null loggerId is stored as null.
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", loggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun startOfToday(): Calendar {
            val calendar = Calendar.getInstance()
            // The date is kept. For example, 15:42:10.123 becomes 00:00:00.000 on the same day.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar
        }

        @JvmStatic
        fun endOfToday(): Calendar {
            val calendar = Calendar.getInstance()
            // This is one millisecond before the next day's start, so both bounds can be
            // inclusive.
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            return calendar
        }

        @JvmStatic
        fun firstDayOf2024(): Calendar {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, 2024)
            // Setting DAY_OF_YEAR last makes the day of the year, not the current month, decide
            // the date, which gives January 1.
            calendar.set(Calendar.DAY_OF_YEAR, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // This is an exact match, and a null property gives false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }
}
