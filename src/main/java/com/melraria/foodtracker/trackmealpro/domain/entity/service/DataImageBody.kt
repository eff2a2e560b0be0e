/*
 * Gson request body carrying one required string, serialized under the "data" key.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.service

import com.google.gson.annotations.SerializedName

data class DataImageBody(
    @SerializedName("data")
    val data: String
)
