/*
 * Builds a weight label for the unit mode, picking the matching one of two given values and
 * converting neither, then appending kg or lb.
 */
package app.profile

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode

internal fun UnitWeightLabelLambda(
    unitMode: UnitMode,
    metricValue: Double,
    imperialValue: Double
): String {
    return when (unitMode) {
        UnitMode.Imperial -> "${UnitConverter.formatDouble(imperialValue)} lb"
        UnitMode.Metric -> "${UnitConverter.formatDouble(metricValue)} kg"
    }
}
