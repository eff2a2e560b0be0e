/*
 * Converts the user's weight text to kilograms for OnboardViewModel. It returns null on unparsable
 * text or on a result outside 30–500 kg.
 */
package app.calorie.tracking

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode

suspend fun parseWeight(value: String, weightMode: WeightMode): Double? {
    val parsed = value.toDoubleOrNull() ?: return null

    val weightKg: Double = when (weightMode) {
        WeightMode.KG -> parsed
        WeightMode.LBS -> UnitConverter.poundsToKg(parsed)
    }

    if (weightKg < 30.0 || weightKg > 500.0) {
        return null
    }

    return weightKg
}
