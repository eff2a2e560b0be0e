/*
 * Gson-mapped record for one activity entry, which toUserActivity turns into the domain
 * UserActivity.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.activity

import com.google.gson.annotations.SerializedName as b_2

data class JobUserActivityResponse(
    @field:b_2("id") val id: Int,
    @field:b_2("image") val image: String,
    @field:b_2("index") val index: Float,
    @field:b_2("title") val title: String,
    @field:b_2("description") val description: String
){
    /**
     * Copies id, index, title and description by position; image is not carried over.
     */
    fun toUserActivity(): UserActivity =
        UserActivity(
            id, index, title, description
        )
}
