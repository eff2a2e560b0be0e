package com.melraria.foodtracker.trackmealpro.data.local.db.converter

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the LanmeTix type available to Gson at runtime.
 */
class LanmeTixToken : TypeToken<LanmeTix>()
