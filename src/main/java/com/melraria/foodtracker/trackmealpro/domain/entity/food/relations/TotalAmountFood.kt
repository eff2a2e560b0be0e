package com.melraria.foodtracker.trackmealpro.domain.entity.food.relations

import android.os.Parcelable

import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

import kotlinx.parcelize.Parcelize

/**
 * Both properties are non-null, and Parcelize needs AmountFood and Food to be parcelable.
 */
@Parcelize
data class TotalAmountFood(
    val amountFood: AmountFood,
    val food: Food
) : Parcelable {
    /**
     * The amount logged, in the unit it was logged in (grams for most foods).
     */
    val amount: Float
        get() = amountFood.unitBuy.first
}
