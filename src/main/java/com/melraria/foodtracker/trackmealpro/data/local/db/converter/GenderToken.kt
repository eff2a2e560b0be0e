/*
 * Captures the Gender type in a TypeToken for Gson to use.
 */
package com.melraria.foodtracker.trackmealpro.data.local.db.converter

import com.melraria.foodtracker.trackmealpro.domain.entity.Gender
import com.google.gson.reflect.TypeToken

class GenderToken : TypeToken<Gender>()
