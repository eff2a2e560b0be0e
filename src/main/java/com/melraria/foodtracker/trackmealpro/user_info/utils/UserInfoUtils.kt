/*
 * Wraps native body and nutrition calculations from the user_info library and rounds or defaults
 * their results for Kotlin callers. The library is loaded in the object's init, so the first
 * access to UserInfoUtils loads it, and every external function depends on that. The public
 * wrappers round doubles through UnitConverter.formatDouble, truncate calorie totals to whole
 * numbers, and replace null native results with empty or zero-filled defaults.
 */
package com.melraria.foodtracker.trackmealpro.user_info.utils

import app.notification2.UnitConverter
import java.math.BigDecimal
import java.math.RoundingMode

object UserInfoUtils {
    init {
        // If the library cannot be loaded, initializing the object fails and no method here can be
        // used.
        System.loadLibrary("user_info")
    }

    private external fun calculateTE(
        userHeight: Double, userWeight: Double, userAge: Int, userGender: Int
    ): Double

    private external fun calculateBMI(userHeight: Double, userWeight: Double): Double

    private external fun calculateBFP(bmi: Double, userAge: Int, userGender: Int): Double

    private external fun calculateTEE(value: Double, selectedActivity: Double): Double

    /**
     * This can return null; getPcfPercentages supplies the fallback.
     */
    private external fun calculatePCF(detailCaloriesPerDay: Double, valueUserBelvoTo: Int): DoubleArray?

    external fun calculateDetailCaloriesPerDay(valueUserGoalWeightPerWeek: Double): Double

    private external fun calculateMealDaily(valueUserBelvoTo: Int): List<Pair<Int, Double>>?

    private external fun calculateCaloriesPerDay(
        valueUserGoalWeightPerWeek: Double, detailCaloriesPerDay: Double
    ): Double

    external fun calculateWater(weight: Double): Int

    external fun calculateWaterDrink(weight: Double): Int

    fun getBodyFatPercent(bmi: Double, age: Int, gender: Int): Double {
        // The native result is formatted by UnitConverter and parsed back, so the returned Double
        // carries whatever rounding that formatting applies.
        return UnitConverter.formatDouble(calculateBFP(bmi, age, gender)).toDouble()
    }

    fun getCaloriesPerDay(detailWeightPerWeek: Double, detailCaloriesPerDay: Double): Int {
        val tempCalculate = calculateCaloriesPerDay(
            detailWeightPerWeek, detailCaloriesPerDay
        )
        // Going through toString keeps the digits as printed, and setScale with DOWN truncates
        // toward zero, so 1850.9 becomes 1850 and -120.7 becomes -120.
        val bigDecimal = BigDecimal(tempCalculate.toString())
        val temp = bigDecimal.setScale(0, RoundingMode.DOWN).toPlainString()
        return temp.toInt()
    }

    fun getMealDaily(valueUserBelvoTo: Int): List<Pair<Int, Double>> {
        // Entries whose second value is zero or negative are dropped, and a null native result
        // gives an empty list.
        return calculateMealDaily(valueUserBelvoTo)?.filter {
            it.second > 0
        } ?: emptyList()
    }

    fun getBmi(userHeight: Double, userWeight: Double): Double {
        return UnitConverter.formatDouble(calculateBMI(userHeight, userWeight)).toDouble()
    }

    fun getPcfPercentages(detailCaloriesPerDay: Double, valueUserBelvoTo: Int): DoubleArray {
        return calculatePCF(detailCaloriesPerDay, valueUserBelvoTo)
            ?: doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    }

    fun getTotalEnergyExpenditure(value: Double, valueUserActivity: Double): Double {
        return UnitConverter.formatDouble(calculateTEE(value, valueUserActivity)).toDouble()
    }

    fun getEnergyExpenditure(
        userHeight: Double, userWeight: Double, userAge: Int, userGender: Int
    ): Double {
        return UnitConverter.formatDouble(calculateTE(userHeight, userWeight, userAge, userGender))
            .toDouble()
    }
}
