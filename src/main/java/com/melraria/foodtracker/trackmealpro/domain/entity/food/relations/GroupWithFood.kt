/*
 * Parcelable pairing of a GroupFood with a list of Food, so both can go through a Bundle or Intent
 * together.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food.relations

import android.os.Parcelable

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupWithFood(
    val groupFood: GroupFood,
    val listFood: List<Food>
):Parcelable
