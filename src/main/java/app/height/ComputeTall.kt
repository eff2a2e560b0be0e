/*
 * Turns the typed height into centimetres for the height screen, returning null until body metrics
 * exist and substituting the stored height for unparseable text.
 */
package app.height

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import app.notification2.UnitConverter

// Feet are converted to centimetres; results outside 50-300 fall back to the stored height
suspend fun computeTall(tallInput: String, modeState: TallMode, bodyMetrics: UserInfo?): Double?  {
    if (bodyMetrics == null) return null
    val tall = tallInput.toDoubleOrNull() ?: bodyMetrics.tallCurrent
    var newTall: Double
    val tallReturn = when (modeState) {
        TallMode.CM -> tall
        TallMode.FT -> {
            newTall = UnitConverter.formatDecimal(((tall * 30.48).toString()).toBigDecimal(), true).toDouble()
            newTall
        }
    }
    // Bounds are inclusive; "6" in FT gives about 182.88 and is kept, while "1" in CM is below 50
    // and falls back.
    return if (!(tallReturn < 50.0 || tallReturn > 300.0)) tallReturn else bodyMetrics.tallCurrent
}
