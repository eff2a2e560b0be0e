/*
 * Parcelable water entry holding dateDrink as a Long, an ml count, and an id that defaults to 0.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.water

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Water(
    val id: Long = 0,
    val dateDrink: Long,
    val ml: Int
) : Parcelable
