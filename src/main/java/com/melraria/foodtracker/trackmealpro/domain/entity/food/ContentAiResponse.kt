/*
 * Maps one JSON content item, whose type and text may both be null, through Gson.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import com.google.gson.annotations.SerializedName

data class ContentAiResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("text") val text: String?,
)
