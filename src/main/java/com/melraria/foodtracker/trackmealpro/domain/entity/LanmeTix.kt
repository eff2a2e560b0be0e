/*
 * Represents six parcelable variants, each fixing a mode code from 1 to 6 and carrying a float
 * value; the companion get rebuilds the matching variant from a stored code.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LanmeTix(val mode: Int) : Parcelable {
    abstract val value: Float

    companion object {
        /**
         * Codes outside 1..6 fall back to Breakfast, so LanmeTix[9, 2f] gives Breakfast(2f) with
         * mode 1; value defaults to 0f when omitted.
         */
        operator fun get(mode: Int, value: Float = 0f): LanmeTix {
            return when (mode) {
                1 -> Breakfast(value)
                2 -> BreakfastSnack(value)
                3 -> Lunch(value)
                4 -> AfternoonSnack(value)
                5 -> Dinner(value)
                6 -> EveningSnack(value)
                else -> Breakfast(value)
            }
        }
    }

    @Parcelize
    data class Breakfast(override val value: Float) : LanmeTix(1)

    @Parcelize
    data class BreakfastSnack(override val value: Float) : LanmeTix(2)

    @Parcelize
    data class Lunch(override val value: Float) : LanmeTix(3)

    @Parcelize
    data class AfternoonSnack(override val value: Float) : LanmeTix(4)

    @Parcelize
    data class Dinner(override val value: Float) : LanmeTix(5)

    @Parcelize
    data class EveningSnack(override val value: Float) : LanmeTix(6)
}
