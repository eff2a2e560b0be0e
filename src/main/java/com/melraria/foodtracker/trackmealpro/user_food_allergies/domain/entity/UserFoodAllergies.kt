/*
 * Describes a user's food allergy status as either no allergies or a list of specific allergens.
 * Each subtype carries a fixed id and its own Parcelable CREATOR. getTag is the only shared
 * abstract member; title and icon exist only on None, so callers must branch on the subtype to get
 * them.
 */
package com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.R

sealed class UserFoodAllergies protected constructor(
    val id: Int,
): Parcelable {
    object None: UserFoodAllergies(0) {
        override fun getTag(): String = "no_allergies_or_restrictions_issues"

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            // Reads and discards the one int written by writeToParcel so the parcel position stays
            // aligned, then returns the singleton.
            override fun createFromParcel(parcel: Parcel) = None.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        fun getTitle(context: Context): String = context.getString(R.string.title_food_allergies_none)

        fun getIcon(): Int = R.drawable.ic_diet_no_dietary_restrictions
    }

    data class Allergens(val allergens: List<FoodAllergen>): UserFoodAllergies(1) {
        /**
         * Joins the allergen tags with commas. For example, [LactoseIntolerant, NutAllergy] gives
         * "lactose_intolerant,nut_allergy", and an empty list gives an empty string.
         */
        override fun getTag(): String = allergens.joinToString(separator = ",") { it.getTag().toString() }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The layout is the count followed by each allergen's id, e.g. 2, 0, 2 for lactose and
            // nut. The creator reads the count first, then builds that many allergens in order.
            dest.writeInt(allergens.size)
            allergens.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Allergens> {
                override fun createFromParcel(parcel: Parcel) = Allergens(
                    List(parcel.readInt()) {
                        FoodAllergen.CREATOR.createFromParcel(parcel)
                    }

                )
                override fun newArray(size: Int): Array<Allergens?> = arrayOfNulls(size)
            }
        }
    }

    abstract fun getTag(): String
}
