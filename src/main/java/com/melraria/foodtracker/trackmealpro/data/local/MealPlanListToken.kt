/*
 * Lets Gson read a List of MealPlan with its generic type intact.
 */
package com.melraria.foodtracker.trackmealpro.data.local

import com.melraria.foodtracker.trackmealpro.domain.entity.suggest.MealPlan
import com.google.gson.reflect.TypeToken

class MealPlanListToken : TypeToken<List<MealPlan>>()
