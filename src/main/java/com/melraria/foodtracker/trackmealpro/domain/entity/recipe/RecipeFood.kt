/*
 * Describes a recipe food by id, title, group id and serving size, and can be sent through a
 * Parcel. writeToParcel and createFromParcel handle the fields in the same order: long, string,
 * int, float.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.recipe

import android.os.Parcel
import android.os.Parcelable

data class RecipeFood(

    val idRecipeFood: Long = 0,
    val title: String,
    val idGroup: Int,
    val serving: Float,

    ) : Parcelable {

    /**
     * The field order here must match the read order in createFromParcel, or the values shift into
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(idRecipeFood)
        parcel.writeString(title)
        parcel.writeInt(idGroup)
        parcel.writeFloat(serving)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeFood> {
        override fun createFromParcel(parcel: Parcel): RecipeFood {
            return RecipeFood(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<RecipeFood?> {
            return arrayOfNulls(size)
        }
    }

}
