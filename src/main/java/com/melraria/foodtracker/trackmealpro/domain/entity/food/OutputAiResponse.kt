package com.melraria.foodtracker.trackmealpro.domain.entity.food

import p9.b_2

/**
 * Every field is nullable; content may be null rather than an empty list.
 */
data class OutputAiResponse(
    @b_2("id")val id: String?,
    @b_2("type") val type: String?,
    @b_2("status") val status: String?,
    @b_2("content") val content: List<ContentAiResponse>?,
    @b_2("role") val role: String?,
)
