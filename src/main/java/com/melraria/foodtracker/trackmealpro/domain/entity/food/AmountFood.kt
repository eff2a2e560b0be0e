/*
 * Parcelable purchase record: a quantity-and-unit pair, a timestamp, a LanmeTix and a food id.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, because
 * a Parcel is read strictly in sequence.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix

data class AmountFood (
    val unitBuy : Pair<Float,String>,
    val dateBuy : Long,
    val lanmeTix : LanmeTix,
    val idFood : String
) : Parcelable {
    /**
     * Reads fields back in write order; each !! throws if the parcel yields null for the LanmeTix
     * or the id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Pair<Float, String>,
        parcel.readLong(),
        parcel.readParcelable(AmountFood::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(unitBuy)
        dest.writeLong(dateBuy)
        dest.writeParcelable(lanmeTix,flags)
        dest.writeString(idFood)
    }

    companion object CREATOR : Parcelable.Creator<AmountFood> {
        override fun createFromParcel(parcel: Parcel): AmountFood {
            return AmountFood(parcel)
        }

        override fun newArray(size: Int): Array<AmountFood?> {
            return arrayOfNulls(size)
        }
    }
}
