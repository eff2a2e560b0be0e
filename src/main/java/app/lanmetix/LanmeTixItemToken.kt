package app.lanmetix

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.google.gson.reflect.TypeToken

/**
 * The subclass gives mealModesFromJson the LanmeTix type for each entry.
 */
class LanmeTixItemToken : TypeToken<LanmeTix>()
