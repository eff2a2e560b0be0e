/*
 * Formats a weight label for the unit mode, preferring the stored weight for that unit and falling
 * back to weight, then value.
 */
package app.profile

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode

private fun WeightTextLambda(
    unitMode: UnitMode,
    value: Double,
    weight: Double?,
    metricWeight: Double?,
    imperialWeight: Double?
): String {
    return when (unitMode) {
        is UnitMode.Metric -> {
            // The metric fallback prints weight or value as given.
            metricWeight?.let {
                "${UnitConverter.formatDouble(it)} kg"
            } ?: "${UnitConverter.formatDouble(weight ?: value)} kg"
        }

        UnitMode.Imperial -> {
            // Only the imperial fallback runs weight or value through kgToPounds; imperialWeight
            // is printed as given.
            imperialWeight?.let {
                "${UnitConverter.formatDouble(it)} lb"
            } ?: "${UnitConverter.formatDouble(UnitConverter.kgToPounds(weight ?: value))} lb"
        }
    }
}
