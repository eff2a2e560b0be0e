/*
 * Holds a meal's id, title and group number, and flattens them to a Parcel as a long, a string and
 * an int.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.meal

import android.os.Parcel
import android.os.Parcelable

data class MealFood(
    val idMealFood : Long = 0,
    val title : String,
    val idGroup : Int
) : Parcelable {
    /**
     * Reads the fields in write order; the !! throws if the parcel holds a null where the title
     * should be.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(idMealFood)
        parcel.writeString(title)
        parcel.writeInt(idGroup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MealFood> {
        override fun createFromParcel(parcel: Parcel): MealFood {
            return MealFood(parcel)
        }

        override fun newArray(size: Int): Array<MealFood?> {
            return arrayOfNulls(size)
        }
    }
}
