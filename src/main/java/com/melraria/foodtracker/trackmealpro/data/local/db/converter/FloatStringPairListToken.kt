/*
 * Gives Gson the full List of Float-String Pair type at runtime.
 */
package com.melraria.foodtracker.trackmealpro.data.local.db.converter

import com.google.gson.reflect.TypeToken

class FloatStringPairListToken : TypeToken<List<Pair<Float, String>>>()
