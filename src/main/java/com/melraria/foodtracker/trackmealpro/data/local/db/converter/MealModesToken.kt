package com.melraria.foodtracker.trackmealpro.data.local.db.converter

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.google.gson.reflect.TypeToken

/**
 * Captures LanmeTix itself, not a list, for Gson to read.
 */
class MealModesToken : TypeToken<LanmeTix>()
