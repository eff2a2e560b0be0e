/*
 * Builds a localized goal label. Maintain mode gets a fixed string. Other modes combine the recent
 * weight, shown in the user's unit, with the date goalWeeklyWeightNew weeks after the start of
 * today. A missing mode, weight or week count gives null, and a null or unknown unit throws.
 */
package app.profile

import app.notification2.UnitConverter
import app.tracker.mealpage.AppUtils
import text.StringUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.presentation.App
import app.base.AppResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.NoWhenBranchMatchedException as InvalidStateException

class WeightLabelFunction(private val host: AppResources) {
  @Throws
  suspend operator fun invoke(
    userBelvoTo: UserBelvoTo?,
    weightUnitMode: UnitMode?,
    totalWeightKg: Double,
    weightRecentNew: Double?,
    goalWeeklyWeightNew: Int?
  ): String? {
    // The maintain check runs before the weight and week null checks, so maintain returns its
    // string even when both of those are null.
    if (userBelvoTo == null) return null
    else if (userBelvoTo.id == UserBelvoTo.weightMaintain.id) return host.context.getString(
      R.string.s_1628
    )
    else if (weightRecentNew == null) return null
    else if (goalWeeklyWeightNew == null) return null
    else {
      var s: String
      // weightRecentNew is treated as kilograms, and imperial converts it with kgToPounds before
      // formatting.
      if (weightUnitMode == UnitMode.Metric) s = StringUtils.append(
        UnitConverter.formatDouble(weightRecentNew),
        " kg"
      )
      else if (weightUnitMode == UnitMode.Imperial) s = StringUtils.append(
        UnitConverter.formatDouble(UnitConverter.kgToPounds(weightRecentNew)), " lb"
      )
      else throw InvalidStateException()
      App.debugMode
      val c = AppUtils.startOfToday()
      val simpleDateFormat = SimpleDateFormat("MMM d yyyy", Locale.getDefault())
      // For example, with a value of 4 the goal date is the start of today plus four weeks. It is
      // formatted with the device locale's month abbreviation.
      c.add(Calendar.WEEK_OF_YEAR, goalWeeklyWeightNew)
      val goalDate = simpleDateFormat.format(c.time)
      // s_537 takes the weight text and the goal date as its two format arguments, in that order.
      return host.context.getString(R.string.s_537, s, goalDate)
    }
  }
}
