/*
 * Gson request body with one string serialized under "data", which has a fixed default.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.service

import com.google.gson.annotations.SerializedName

data class DataBody(
    @SerializedName("data")
    val data: String = "1234567890"
)
