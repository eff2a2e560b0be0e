/*
 * Holds an unlock flag and a count that Gson fills from the JSON keys "unlock" and "number", and
 * that can travel between Android components as a Parcelable. Writing and reading follow the same
 * order: an int for the flag, then a long for the count.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.premium

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonKey

class FoodPremium(
    @JsonKey("unlock")
    val unlock: Boolean = false,
    @JsonKey("number")
    val number: Long = 100,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FoodPremium> {
        override fun createFromParcel(parcel: Parcel): FoodPremium {
            // The first int becomes the flag, so any nonzero value reads as unlocked; the long
            // that follows is the count.
            return FoodPremium(parcel.readInt() != 0, parcel.readLong())
        }

        override fun newArray(size: Int): Array<FoodPremium?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0.
        parcel.writeInt(if (unlock) 1 else 0)
        parcel.writeLong(number)
    }

    override fun describeContents(): Int {
        return 0
    }

}
