/*
 * Keeps the generic Pair of Float and String visible to Gson.
 */
package com.melraria.foodtracker.trackmealpro.data.local.db.converter

import com.google.gson.reflect.TypeToken

class FloatStringPairToken : TypeToken<Pair<Float, String>>()
