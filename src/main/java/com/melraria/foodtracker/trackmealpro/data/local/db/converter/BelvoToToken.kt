package com.melraria.foodtracker.trackmealpro.data.local.db.converter

import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the BelvoTo type available to Gson at runtime.
 */
class BelvoToToken : TypeToken<BelvoTo>()
