/*
 * Parcelable purchase record like AmountFood, but it embeds the whole Food instead of its id. Food
 * is written inline by its own writeToParcel rather than as a nested Parcelable, so CREATOR must
 * rebuild it with Food.CREATOR at exactly the same position.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix

data class AmountFoodTemp (
    val unitBuy : Pair<Float,String>,
    val dateBuy : Long,
    val lanmeTix : LanmeTix,
    val food : Food
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(unitBuy)
        dest.writeLong(dateBuy)
        dest.writeParcelable(lanmeTix,flags)
        // Unlike writeParcelable, this writes no class name or null marker, so food can never be
        // null and the reader must already know its type.
        food.writeToParcel(dest,flags)
    }

    companion object CREATOR : Parcelable.Creator<AmountFoodTemp> {
        override fun createFromParcel(parcel: Parcel): AmountFoodTemp {
            return AmountFoodTemp(parcel.readSerializable() as Pair<Float, String>,
                                                     parcel.readLong(),
                                                     parcel.readParcelable(AmountFoodTemp::class.java.classLoader)!!,
                                                     Food.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AmountFoodTemp?> {
            return arrayOfNulls(size)
        }
    }
}
