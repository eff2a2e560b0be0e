package app.lanmetix

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.google.gson.reflect.TypeToken

/**
 * The subclass gives lanmeTixFromJson the LanmeTix type at runtime for Gson.
 */
class LanmeTixToken : TypeToken<LanmeTix>()
