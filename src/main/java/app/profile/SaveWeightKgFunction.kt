/*
 * Works out a weight in kilograms, stores the unrounded value in Hawk under WEIGHT_RECENT_NEW, and
 * returns the value after a round trip through UnitConverter.formatDouble.
 */
package app.profile

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.orhanobut.hawk.Hawk
import kotlin.NoWhenBranchMatchedException

class SaveWeightKgFunction {
  @Throws
  suspend operator fun invoke(
    weightUnitMode: UnitMode, totalWeightKg: Double, weightRecentNewData: Double
  ): Double {
    var totalWeightKg = totalWeightKg
    if (weightUnitMode == UnitMode.Imperial) {
      // In imperial mode the passed totalWeightKg is ignored and replaced by weightRecentNewData
      // converted from pounds.
      totalWeightKg = UnitConverter.poundsToKg(weightRecentNewData)
    } else if (weightUnitMode != UnitMode.Metric) throw NoWhenBranchMatchedException()
    Hawk.put("WEIGHT_RECENT_NEW", totalWeightKg)
    return UnitConverter.formatDouble(totalWeightKg).toDouble()
  }
}
