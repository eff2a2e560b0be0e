/*
 * Holds a user's body measurements, activity and calorie-mode choice as a parcelable value,
 * timestamped when created, and derives a goal weight from the starting weight and the selected
 * week count.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.user

import calendar.CalendarProvider
import android.os.Parcelable
import util.WeightGoalCalculator
import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.Gender
import com.melraria.foodtracker.trackmealpro.domain.entity.activity.UserActivity
import com.melraria.foodtracker.trackmealpro.domain.entity.calories_mode.UserBelvoTo
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val date: Long = CalendarProvider.now().timeInMillis,
    val age: Int,
    val gender: Gender,
    val tall: Float,
    val weight: Float,
    val weightStart: Float,
    val userActivity: UserActivity,
    val userBelvoTo: UserBelvoTo,
    val weekSelect: Int
) : Parcelable {

    fun toWeightGoal(): Float? {
        // Maintaining weight has no goal weight, so null is returned before any calculation.
        if (userBelvoTo.belvoTo is BelvoTo.MaintainWeight) return null

        // Both changes are negated, so subtracting them below adds the calculator's per-week
        // results to weightStart.
        val weightChangeMin =
            -WeightGoalCalculator.weightChangePerWeek(weekSelect, userBelvoTo.belvoTo.minTte)
        val weightChangeMax =
            -WeightGoalCalculator.weightChangePerWeek(weekSelect, userBelvoTo.belvoTo.maxTte)

        // Equal bounds skip averaging; the result is the same as the average would give.
        if (weightChangeMin == weightChangeMax) return weightStart - weightChangeMin

        // Uses the midpoint of the two bounds: changes of -2 and -4 average to -3, so a start of
        // 70 gives 70 - (-3) = 73.
        val averageWeightChangePerWeek = (weightChangeMin + weightChangeMax) / 2f

        return weightStart - averageWeightChangePerWeek
    }
}
