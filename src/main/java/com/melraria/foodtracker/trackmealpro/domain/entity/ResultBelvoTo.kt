/*
 * Two outcomes: ChangeCalories carries a BelvoTo with a week range, while KeepCalories carries
 * nothing.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity

sealed class ResultBelvoTo {
    data class ChangeCalories(val belvoTo: BelvoTo, val listWeek: IntRange) :
        ResultBelvoTo()

    data object KeepCalories : ResultBelvoTo()
}
