/*
 * Works out a height in centimetres, stores the unrounded value in Hawk under TALL_RECENT_NEW, and
 * returns the value after a round trip through UnitConverter.formatDouble.
 */
package app.profile

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.orhanobut.hawk.Hawk
import kotlin.NoWhenBranchMatchedException

class SaveHeightCmFunction {
  @Throws
  suspend operator fun invoke(
    heightUnitMode: UnitMode, totalHeightCm: Double, heightIn: Int, heightF: Int
  ): Double {
    var totalHeightCm = totalHeightCm
    // The formula multiplies heightIn by 12, so heightIn is treated as feet and heightF as inches.
    // For example, 5 and 10 give 2.54 * 70 = 177.8.
    if (heightUnitMode == UnitMode.Imperial) {
      // feet and inches to centimetres
      totalHeightCm = 2.54 * (12 * heightIn + heightF)
    } else if (heightUnitMode != UnitMode.Metric) throw NoWhenBranchMatchedException()
    Hawk.put("TALL_RECENT_NEW", totalHeightCm)
    var string = UnitConverter.formatDouble(totalHeightCm)
    return string.toDouble()
  }
}
