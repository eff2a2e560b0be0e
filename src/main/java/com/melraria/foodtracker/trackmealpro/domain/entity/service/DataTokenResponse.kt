package com.melraria.foodtracker.trackmealpro.domain.entity.service

import json.JsonName

/**
 * Maps the JSON keys "token" and "time"; time is read as a Long.
 */
data class DataTokenResponse(
    @JsonName("token")
    val token: String,

    @JsonName("time")
    val time: Long
)
