/*
 * Carries the meal mode that LanmeTixUpdater writes into repository state.
 */
package app.flow

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix

data class SetMealSelected(
    val mode: LanmeTix
)
