/*
 * Lists how a food was created. Each kind carries an integer id, and get maps that id back to its
 * parcelable object.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CreateFoodType(val id: Int) : Parcelable {

    @Parcelize
    data object None : CreateFoodType(0)

    @Parcelize
    data object Normal : CreateFoodType(1)

    @Parcelize
    data object ScanAI : CreateFoodType(2)

    @Parcelize
    data object Material : CreateFoodType(3)

    @Parcelize
    data object Recipe : CreateFoodType(4)

    companion object {

        /**
         * An unknown id, such as 5 or -1, falls back to None instead of failing.
         */
        fun get(id: Int): CreateFoodType {
            return when (id) {
                0 -> None
                1 -> Normal
                2 -> ScanAI
                3 -> Material
                4 -> Recipe
                else -> None
            }
        }
    }
}
