/*
 * Wraps a single image string as a request body object.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

class ImageBody(
    val image: String
)
