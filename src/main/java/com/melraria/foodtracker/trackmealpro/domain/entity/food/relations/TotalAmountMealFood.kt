/*
 * Parcelable pairing of an AmountMealFood with a Food, so both can be passed as a single
 * Parcelable value.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food.relations

import android.os.Parcelable

import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

import kotlinx.parcelize.Parcelize

@Parcelize
data class TotalAmountMealFood(
    val amountMealFood: AmountMealFood,
    val food: Food
) : Parcelable
