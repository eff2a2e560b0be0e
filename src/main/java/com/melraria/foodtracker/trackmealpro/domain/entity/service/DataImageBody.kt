package com.melraria.foodtracker.trackmealpro.domain.entity.service

import json.JsonName

/**
 * Unlike DataBody, data has no default, so every caller must supply it.
 */
data class DataImageBody(
    @JsonName("data")
    val data: String
)
