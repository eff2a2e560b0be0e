/*
 * Parses height text into a Double in centimetres and returns null for text that is not a number.
 * FT input is multiplied by 30.48, so "6" becomes 182.88 before UnitConverter.formatDecimal rounds
 * it.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import app.notification2.UnitConverter
import java.math.BigDecimal

internal class ParseTall {

    operator fun invoke(
        tallText: String,
        tallMode: TallMode,
    ): Double? {
        return tallText.toDoubleOrNull()
            ?.let { rawTall ->
                val normalizedTall = when (tallMode) {
                    TallMode.CM -> rawTall
                    TallMode.FT -> (rawTall * 30.48.toDouble()).toString()
                        .let { UnitConverter.formatDecimal(BigDecimal(it), true) }
                        .toDouble()
                }
                // Converted values below 50 or above 300 are rejected, and both bounds themselves
                // are accepted.
                if (normalizedTall < 50 || normalizedTall > 300) null
                else normalizedTall
            }
    }
}
