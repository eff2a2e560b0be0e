/*
 * Holds how much of one food a recipe buys, as a unit pair and a count. It crosses Android parcels
 * by hand through the Parcel constructor and writeToParcel.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import android.os.Parcel
import android.os.Parcelable

data class AmountRecipeFood(
    val idAmountRecipeFood: Long = 0,
    val unitBuy: Pair<Float, String>,
    val numberBuy: Float,
    val idFood: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AmountRecipeFood> {
        override fun createFromParcel(parcel: Parcel): AmountRecipeFood {
            return AmountRecipeFood(parcel)
        }

        override fun newArray(size: Int): Array<AmountRecipeFood?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them: long, serializable pair, float,
     * string. A mismatch would misread every later field, and a null idFood string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(), parcel.readSerializable() as Pair<Float, String>, parcel.readFloat(), parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(idAmountRecipeFood)
        dest.writeSerializable(unitBuy)
        dest.writeFloat(numberBuy)
        dest.writeString(idFood)
    }

    override fun describeContents(): Int = 0
}
