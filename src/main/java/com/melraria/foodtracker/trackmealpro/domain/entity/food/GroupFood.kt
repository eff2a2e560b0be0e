/*
 * Food group record that @Parcelize makes parcelable by generating writing and reading for its
 * four properties.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupFood(
    val id: Int,
    val rootGroup: String,
    val groupCountry: String,
    val country: String
) : Parcelable
