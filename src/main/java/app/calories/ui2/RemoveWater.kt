/*
 * Wraps one Water entry as an AllDishesFilter value, compared by that entry.
 */
package app.calories.ui2

import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water

internal data class RemoveWater(val water: Water) : AllDishesFilter
