/*
 * Gson request body pairing a required "data" string with "version_code", which defaults to 76
 * when omitted.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.service

import com.google.gson.annotations.SerializedName

data class DataTokenBody(
    @SerializedName("data")
    val data: String,

    @SerializedName("version_code")
    val versionCode: Int = 76
)
