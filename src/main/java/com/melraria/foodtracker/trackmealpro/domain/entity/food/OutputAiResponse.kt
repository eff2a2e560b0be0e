/*
 * Gson model of one output item, with nullable id, type, status and role plus a nullable list of
 * content parts.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import com.google.gson.annotations.SerializedName

data class OutputAiResponse(
    @SerializedName("id")val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("content") val content: List<ContentAiResponse>?,
    @SerializedName("role") val role: String?,
)
