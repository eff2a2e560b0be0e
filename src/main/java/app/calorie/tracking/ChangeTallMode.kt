/*
 * Carries a newly chosen TallMode, handled as a TallAction.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode

data class ChangeTallMode(val mode: TallMode) : TallAction
