/*
 * Carries a newly chosen WeightMode, handled as a WeightAction.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode

data class ChangeWeightMode(val mode: WeightMode) : WeightAction
