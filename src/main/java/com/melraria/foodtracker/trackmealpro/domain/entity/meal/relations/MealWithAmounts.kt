/*
 * Bundles a MealFood with its list of TotalAmountMealFood entries for parceling. The meal is
 * written first, then the list size, then each entry, and the parcel constructor reads them back
 * in that same sequence.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood

data class MealWithAmounts(
    val mealFood: MealFood,
    val amounts : List<TotalAmountMealFood>
) : Parcelable {
    // The list is stored as its size followed by each element's own parcel data
    constructor(parcel: Parcel) : this(
        MealFood.createFromParcel(parcel),
        List(parcel.readInt()) { parcelableCreator<TotalAmountMealFood>().createFromParcel(parcel) }
    ) {
    }

    /**
     * An empty list writes a size of zero and no entries, which the reader turns back into an
     * empty list; with two amounts the parcel holds the meal, the int 2, then both entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mealFood.writeToParcel(parcel, flags)
        parcel.writeInt(amounts.size)
        for (amount in amounts) {
            amount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MealWithAmounts> {
        override fun createFromParcel(parcel: Parcel): MealWithAmounts {
            return MealWithAmounts(parcel)
        }

        override fun newArray(size: Int): Array<MealWithAmounts?> {
            return arrayOfNulls(size)
        }
    }
}
