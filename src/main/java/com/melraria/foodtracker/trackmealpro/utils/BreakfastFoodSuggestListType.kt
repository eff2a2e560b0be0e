/*
 * Subclassing TypeToken keeps the List<String> type for Gson at runtime.
 */
package com.melraria.foodtracker.trackmealpro.utils

import com.google.gson.reflect.TypeToken

class BreakfastFoodSuggestListType : TypeToken<List<String>>()
