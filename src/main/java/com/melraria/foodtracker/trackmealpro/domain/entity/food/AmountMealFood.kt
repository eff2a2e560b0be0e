/*
 * Parcelable entry for a food in a meal: a Long id that defaults to 0, a quantity-and-unit pair, a
 * count and the food id. The Parcel constructor reads these fields in the same order that
 * writeToParcel writes them.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import android.os.Parcel
import android.os.Parcelable

data class AmountMealFood (
    val idAmountMealFood : Long = 0,
    val unitBuy : Pair<Float,String>,
    val numberBuy : Float,
    val idFood : String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as Pair<Float, String>,
        parcel.readFloat(),
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(idAmountMealFood)
        dest.writeSerializable(unitBuy)
        dest.writeFloat(numberBuy)
        dest.writeString(idFood)
    }

    companion object CREATOR : Parcelable.Creator<AmountMealFood> {
        override fun createFromParcel(parcel: Parcel): AmountMealFood {
            return AmountMealFood(parcel)
        }

        override fun newArray(size: Int): Array<AmountMealFood?> {
            return arrayOfNulls(size)
        }
    }
}
