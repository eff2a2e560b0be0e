/*
 * Event switching the unit in which typed weight text is read.
 */
package weight.ui

import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode

data class ChangeWeightMode(val mode: WeightMode) : WeightEvent
