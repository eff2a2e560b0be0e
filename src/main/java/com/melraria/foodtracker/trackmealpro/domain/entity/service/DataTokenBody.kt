package com.melraria.foodtracker.trackmealpro.domain.entity.service

import json.JsonName

/**
 * Sends version_code alongside data; versionCode is 76 unless a caller overrides it.
 */
data class DataTokenBody(
    @JsonName("data")
    val data: String,

    @JsonName("version_code")
    val versionCode: Int = 76
)
