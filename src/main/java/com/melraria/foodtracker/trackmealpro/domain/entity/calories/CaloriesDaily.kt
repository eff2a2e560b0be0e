/*
 * A Parcelable daily record pairing a calorie budget with its meals; date defaults to 0.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.calories

import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaloriesDaily(
    val date: Long = 0L, val caloriesBudget: Int, val meals: List<LanmeTix>
) : Parcelable
