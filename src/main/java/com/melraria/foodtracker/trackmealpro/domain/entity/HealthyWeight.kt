/*
 * Holds a weight range's max and min plus an average.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity

data class HealthyWeight(
    val max: Double,
    val min: Double,
    val average: Double
)
