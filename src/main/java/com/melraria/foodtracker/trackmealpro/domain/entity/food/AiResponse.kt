/*
 * Gson target for a JSON reply with id, object, created_at, status, model and output keys; every
 * field is nullable, so absent keys stay null, and "object" maps to _object because it is a Kotlin
 * keyword.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import com.google.gson.annotations.SerializedName

data class AiResponse (
    @SerializedName("id")       val id: String?,
    @SerializedName("object")   val _object: String?,
    @SerializedName("created_at")     val createdAt: Long?,
    @SerializedName("status")   val status: String?,
    @SerializedName("model")    val model: String?,
    @SerializedName("output")   val output: List<OutputAiResponse>?,
)
