package com.melraria.foodtracker.trackmealpro.domain.entity.food

import p9.b_2

/**
 * Every field is nullable, so any key may be absent and callers must handle null.
 */
data class AiResponse (
    @b_2("id")       val id: String?,
    @b_2("object")   val _object: String?,
    @b_2("created_at")     val createdAt: Long?,
    @b_2("status")   val status: String?,
    @b_2("model")    val model: String?,
    @b_2("output")   val output: List<OutputAiResponse>?,
)
