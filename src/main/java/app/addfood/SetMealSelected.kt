package app.addfood

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix

/**
 * SetLanmeTixJob casts its action to this type to read the mode.
 */
data class SetMealSelected(val mode: LanmeTix) : GroupFoodAction
