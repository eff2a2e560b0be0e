/*
 * Pairs a UserBelvoTo with its selected flag for the list adapter.
 */
package app.calories.select

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo

data class UserBelvoToSelect(
    val userBelvoTo: UserBelvoTo,
    val isSelect: Boolean
)
