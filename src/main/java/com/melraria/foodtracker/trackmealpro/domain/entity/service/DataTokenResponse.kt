/*
 * Gson shape for a reply holding a "token" string and a "time" value read as Long.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.service

import com.google.gson.annotations.SerializedName

data class DataTokenResponse(
    @SerializedName("token")
    val token: String,

    @SerializedName("time")
    val time: Long
)
