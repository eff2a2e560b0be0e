/*
 * Models three variants with mode codes 1, 2 and 3, each exposing minTte and maxTte.
 * MaintainWeight is one Parcelable object with both fixed at 0f; the other two take their bounds
 * as constructor arguments.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BelvoTo(val mode: Int) : Parcelable {

    abstract val minTte: Float
    abstract val maxTte: Float

    @Parcelize
    data class LoseWeight(
        override val minTte: Float,
        override val maxTte: Float
    ) : BelvoTo(1)

    @Parcelize
    data object MaintainWeight : BelvoTo(2) {
        override val maxTte: Float = 0f
        override val minTte: Float = 0f
    }

    @Parcelize
    data class GainWeight(
        override val minTte: Float,
        override val maxTte: Float
    ) : BelvoTo(3)
}
