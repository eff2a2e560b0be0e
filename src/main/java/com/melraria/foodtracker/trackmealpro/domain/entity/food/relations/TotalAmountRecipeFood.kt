/*
 * Pairs an AmountRecipeFood with its Food and lets the pair travel as a Parcelable by writing each
 * part's own parcel data back to back, the amount first and the food second.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food.relations

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

data class TotalAmountRecipeFood(
    val amountRecipeFood : AmountRecipeFood,
    val food : Food
): Parcelable {
    /**
     * Reads the two parts in the same order writeToParcel writes them, so swapping either side
     * would hand the food's data to the amount's reader.
     */
    constructor(parcel: Parcel) : this(
        AmountRecipeFood.createFromParcel(parcel),
        Food.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amountRecipeFood.writeToParcel(parcel, flags)
        food.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalAmountRecipeFood> {
        override fun createFromParcel(parcel: Parcel): TotalAmountRecipeFood {
            return TotalAmountRecipeFood(parcel)
        }

        override fun newArray(size: Int): Array<TotalAmountRecipeFood?> {
            return arrayOfNulls(size)
        }
    }
}
