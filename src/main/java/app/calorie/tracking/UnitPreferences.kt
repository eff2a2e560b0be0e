/*
 * Reads the last saved height and weight and stores the chosen unit system in Hawk. The height and
 * weight unit modes are always rewritten as a pair that matches that system.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.orhanobut.hawk.Hawk

object UnitPreferences {

    fun getTallRecent(): Double {
        // Reading the value as Number accepts either a stored Int or Double. The default of 165.0
        // applies only when the key is absent.
        return Hawk.get<Number>("TALL_RECENT_NEW", 165.0).toDouble()
    }

    fun getWeightRecent(): Double {
        return Hawk.get<Number>("WEIGHT_RECENT_NEW", 54.0).toDouble()
    }

    fun saveUnitMode(unitMode: UnitMode) {
        Hawk.put("UNIT_MODE_RECENT", unitMode.value)

        // OnboardViewModel's mode flows read these keys when it is created.
        when (unitMode) {
            UnitMode.Metric -> {
                Hawk.put("TALL_MODE_RECENT_NEW", TallMode.CM.value)
                Hawk.put("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)
            }

            UnitMode.Imperial -> {
                Hawk.put("TALL_MODE_RECENT_NEW", TallMode.FT.value)
                Hawk.put("WEIGHT_MODE_RECENT_NEW", WeightMode.LBS.value)
            }
        }
    }
}
