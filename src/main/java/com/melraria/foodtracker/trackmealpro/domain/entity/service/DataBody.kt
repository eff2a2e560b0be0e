package com.melraria.foodtracker.trackmealpro.domain.entity.service

import json.JsonName

/**
 * Sent under the JSON key "data"; defaults to a fixed string when omitted.
 */
data class DataBody(
    @JsonName("data")
    val data: String = "1234567890"
)
