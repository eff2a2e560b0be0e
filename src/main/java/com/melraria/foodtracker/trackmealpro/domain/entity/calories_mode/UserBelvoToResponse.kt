/*
 * Holds the Gson-parsed "Mode" array and maps each entry, in the same order, through its
 * toUserBelvoTo.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.calories_mode

import com.google.gson.annotations.SerializedName as b_2

data class UserBelvoToResponse(
    @b_2("Mode")
    val mode : List<ModeUserBelvoToResponse>
) {
    fun toListUserBelvoTo() : List<UserBelvoTo> {
        return mode.map {
            it.toUserBelvoTo()
        }
    }
}
