/*
 * Parcelable meal slot identified only by an integer id, with six predefined instances numbered 0
 * to 5 and a lookup that maps an id back to one of them.
 */
package com.melraria.foodtracker.trackmealpro.meal_daily.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MealDaily(val id: Int) : Parcelable {

    companion object {
        val breakfast:MealDaily = MealDaily(0)
        val breakfastSnack:MealDaily = MealDaily(1)
        val lunch:MealDaily = MealDaily(2)
        val afternoonSnack:MealDaily = MealDaily(3)
        val dinner:MealDaily = MealDaily(4)
        val eveningSnack:MealDaily = MealDaily(5)

        // Returns the predefined meal with the given id, or null if none matches
        fun get(id: Int) : MealDaily? {
            return when(id) {
                breakfast.id -> breakfast
                breakfastSnack.id -> breakfastSnack
                lunch.id -> lunch
                afternoonSnack.id -> afternoonSnack
                dinner.id -> dinner
                eveningSnack.id -> eveningSnack
                else -> null
            }
        }

    }
}
