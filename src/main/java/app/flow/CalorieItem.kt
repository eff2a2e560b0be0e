package app.flow

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.R

/**
 * Turns the selected meal's vitamin C into its label on the meal page, with the
 * UnitConverter.formatDouble result as the only format argument. A null value gives null.
 */
class CalorieItem(
    private val holder: MyMealsViewModel
) : suspend (Double?) -> String? {
    override suspend fun invoke(value: Double?): String? {
        if (value == null) {
            return null
        }
        return holder.context.getString(R.string.s_mg, UnitConverter.formatDouble(value))
    }
}
