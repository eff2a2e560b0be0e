/*
 * Flips the view model's unit mode between metric and imperial, saves the new mode through
 * UnitPreferences and passes it to the ChangeUnit event's handler.
 */
package app.profile

import app.calorie.tracking.UnitPreferences
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode

class ToggleUnitAction(private val viewModel: UserInfoViewModel, private val callback: OnboardEvent2) {
    suspend operator fun invoke() {
        val unitModeMutable = viewModel._unitModeMutable
        // Each branch updates the view model, then persists, then notifies the handler. The cast
        // throws ClassCastException if the callback is not a ChangeUnit.
        when (unitModeMutable.value) {
            UnitMode.Imperial -> {
                unitModeMutable.value = UnitMode.Metric
                UnitPreferences.saveUnitMode(UnitMode.Metric)
                (callback as ChangeUnit).newUnitChange(UnitMode.Metric)
            }

            UnitMode.Metric -> {
                unitModeMutable.value = UnitMode.Imperial
                UnitPreferences.saveUnitMode(UnitMode.Imperial)
                (callback as ChangeUnit).newUnitChange(UnitMode.Imperial)
            }
        }
    }

}
