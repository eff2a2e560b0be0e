/*
 * Links one amount id to one recipe food id, and can be sent through a Parcel as two longs.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations

import android.os.Parcel
import android.os.Parcelable

data class RecipeFoodAndAmountCrossRef(
    val idAmountRecipeFood: Long,
    val idRecipeFood: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(idAmountRecipeFood)
        parcel.writeLong(idRecipeFood)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeFoodAndAmountCrossRef> {
        override fun createFromParcel(parcel: Parcel): RecipeFoodAndAmountCrossRef {
            // Kotlin evaluates the arguments left to right, so the first long read becomes
            // idAmountRecipeFood, matching the write order.
            return RecipeFoodAndAmountCrossRef(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<RecipeFoodAndAmountCrossRef?> {
            return arrayOfNulls(size)
        }
    }
}
