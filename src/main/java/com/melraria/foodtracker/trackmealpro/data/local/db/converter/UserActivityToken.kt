/*
 * Captures the UserActivity type in a TypeToken for Gson at runtime.
 */
package com.melraria.foodtracker.trackmealpro.data.local.db.converter

import com.melraria.foodtracker.trackmealpro.domain.entity.activity.UserActivity
import com.google.gson.reflect.TypeToken

class UserActivityToken : TypeToken<UserActivity>()
