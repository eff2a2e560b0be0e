package app.calorie.tracking

import app.notification2.UnitConverter
import app.profile.runBody
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils

/*
 * The plan's combine bodies that onboarding style 2's view model (app.profile.UserInfoViewModel)
 * takes from this package.
 */

/**
 * Two bodies of the plan: kind 5 shows the healthy range in the unit; kind 6 splits the day's
 * calories into protein, carbohydrate and fat for the goal (null until both are known).
 */
class TrackingCombineFunction(val arity: Int, val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        5 -> (first as HealthyWeight?)?.let { range ->
            if (second == UnitMode.Imperial) {
                "${UnitConverter.formatDouble(UnitConverter.kgToPounds(range.min))} - ${UnitConverter.formatDouble(UnitConverter.kgToPounds(range.max))} lb"
            } else {
                "${UnitConverter.formatDouble(range.min)} - ${UnitConverter.formatDouble(range.max)} kg"
            }
        }
        else -> {
            val calories = first as Int?
            val goal = second as UserBelvoTo?
            if (calories == null || goal == null) null
            else UserInfoUtils.getPcfPercentages(calories.toDouble(), goal.id)
        }
    }
}

/** The day's calories at the activity level, CalorieEstimateFunction's body. */
class TrackingZipFunction(val arity: Int, val kind: Int) : suspend (Double?, UserActivity?) -> Double? {
    override suspend fun invoke(energy: Double?, activity: UserActivity?): Double? =
        runBody(CalorieEstimateFunction(arity, null, 0), energy, activity) as Double?
}

/**
 * The plan's daily budget: the day's calories plus the calories a day of the weekly change
 * (negative to lose), cut to whole calories.
 */
class TrackingMergeFunction(val arity: Int, val kind: Int) : suspend (Double?, Double?) -> Int? {
    override suspend fun invoke(calories: Double?, changeCalories: Double?): Int? =
        if (calories == null || changeCalories == null) null
        else (calories + changeCalories).toInt()
}

