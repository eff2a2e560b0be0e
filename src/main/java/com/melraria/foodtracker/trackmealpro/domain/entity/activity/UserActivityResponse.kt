/*
 * Gson wrapper for the job list, which toListUserActivity converts element by element into
 * UserActivity models, keeping the order.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.activity

import com.google.gson.annotations.SerializedName as b_2

data class UserActivityResponse(
    @field:b_2("job") val job: List<JobUserActivityResponse>
) {
    fun toListUserActivity(): List<UserActivity> =
        job.map {
            it.toUserActivity()
        }
}
