/*
 * Represents a diet type as an integer id with six predefined constants (0 to 5). Each id maps to
 * a localized title, a fixed string tag and a drawable icon. Lookups compare against the
 * constants' ids, so an unknown id returns null from every lookup. Only the id is written to a
 * parcel, and equality follows the id, so a value read back equals the corresponding constant.
 */
package com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.R

data class UserDietType(val id: Int) : Parcelable {
    companion object {
        val Vegetarian = UserDietType(0)
        val Vegan = UserDietType(1)
        val Normal = UserDietType(2)
        val LowCarb = UserDietType(3)
        val Intermittent = UserDietType(4)
        val Other = UserDietType(5)

        /**
         * The static CREATOR reads back the single int that writeToParcel writes, so the two must
         * keep the same count and order.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDietType> {
            override fun createFromParcel(
                parcel: Parcel
            ): UserDietType = UserDietType(parcel.readInt())
            override fun newArray(size: Int): Array<UserDietType?> = arrayOfNulls(size)
        }
    }

    fun getTitle(context: Context): String? = when(id) {
        Vegetarian.id -> context.getString(R.string.title_diet_type_vegetarian)
        Vegan.id -> context.getString(R.string.title_diet_type_vegan)
        Normal.id -> context.getString(R.string.title_diet_type_normal)
        LowCarb.id -> context.getString(R.string.title_diet_type_low_carb)
        Intermittent.id -> context.getString(R.string.title_diet_type_intermittent_fasting)
        Other.id -> context.getString(R.string.title_diet_type_other)
        else -> null
    }

    /**
     * Tags are locale-independent strings with mixed spelling: LowCarb (id 3) gives "lowcarb" with
     * no separator, while Intermittent (id 4) gives "intermittent_fasting".
     */
    val tag get() = when(id) {
        Vegetarian.id -> "vegetarian"
        Vegan.id -> "vegan"
        Normal.id -> "normal"
        LowCarb.id -> "lowcarb"
        Intermittent.id -> "intermittent_fasting"
        Other.id -> "other"
        else -> null
    }

    val icon get() = when(id) {
        Vegetarian.id -> R.drawable.ic_diet_vegetarian
        Vegan.id -> R.drawable.ic_diet_vegan
        Normal.id -> R.drawable.ic_diet_normal
        LowCarb.id -> R.drawable.ic_diet_low_carb
        Intermittent.id -> R.drawable.ic_diet_intermittent_fasting
        Other.id -> R.drawable.ic_diet_other
        else -> null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(id)
    }
}
