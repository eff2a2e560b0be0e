/*
 * Formats a height for display. Imperial joins the two integer parts as feet and inches, metric
 * formats the centimetre total and adds " cm", and any other UnitMode throws
 * NoWhenBranchMatchedException.
 */
package app.profile

import app.notification2.UnitConverter
import text.StringUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import kotlin.NoWhenBranchMatchedException

class HeightLabelFunction {
  @Throws
  suspend operator fun invoke(
    heightUnitMode: UnitMode, totalHeightCm: Double, heightInt: Int, heightFloat: Int
  ): String? {
    if (heightUnitMode == UnitMode.Imperial) return "$heightInt ft $heightFloat in"
    else if (heightUnitMode == UnitMode.Metric) {
      return StringUtils.append(UnitConverter.formatDouble(totalHeightCm), " cm")
    }
    throw NoWhenBranchMatchedException()
  }
}
