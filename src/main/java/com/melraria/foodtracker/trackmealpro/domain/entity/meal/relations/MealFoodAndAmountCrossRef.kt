/*
 * Links an amount record to a meal by their two Long ids and carries that pair through a Parcel.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations

import android.os.Parcel
import android.os.Parcelable

data class MealFoodAndAmountCrossRef(
    val idAmountMealFood : Long,
    val idMealFood : Long
) : Parcelable {
    /**
     * Both fields are longs, so only the read order tells them apart: the first long read is
     * idAmountMealFood, matching the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(idAmountMealFood)
        parcel.writeLong(idMealFood)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MealFoodAndAmountCrossRef> {
        override fun createFromParcel(parcel: Parcel): MealFoodAndAmountCrossRef {
            return MealFoodAndAmountCrossRef(parcel)
        }

        override fun newArray(size: Int): Array<MealFoodAndAmountCrossRef?> {
            return arrayOfNulls(size)
        }
    }
}
