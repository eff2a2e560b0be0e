/*
 * Captures the UserBelvoTo type in a TypeToken for Gson at runtime.
 */
package com.melraria.foodtracker.trackmealpro.data.local.db.converter

import com.melraria.foodtracker.trackmealpro.domain.entity.calories_mode.UserBelvoTo
import com.google.gson.reflect.TypeToken

class UserBelvoToToken : TypeToken<UserBelvoTo>()
