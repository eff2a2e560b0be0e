/*
 * Identifies a single food allergen by integer id, with four predefined constants. Each id maps to
 * a localized title, a fixed tag and a drawable icon, all null for ids outside 0 to 3. Only the id
 * is parcelled, and UserFoodAllergies writes these values one after another when it parcels a list
 * of allergens.
 */
package com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.R

data class FoodAllergen(val id: Int) : Parcelable {
    companion object {
        val LactoseIntolerant = FoodAllergen(0)
        val GlutenAllergy = FoodAllergen(1)
        val NutAllergy = FoodAllergen(2)
        val SeafoodAllergy = FoodAllergen(3)

        @JvmField
        val CREATOR = object : Parcelable.Creator<FoodAllergen> {
            // Reads exactly one int, so several allergens can be read in sequence from one parcel,
            // as the Allergens creator does.
            override fun createFromParcel(parcel: Parcel) = FoodAllergen(parcel.readInt())
            override fun newArray(size: Int): Array<FoodAllergen?> = arrayOfNulls(size)
        }
    }

    fun getTitle(context: Context) = when(id) {
        LactoseIntolerant.id -> context.getString(R.string.title_food_allergy_lactose_intolerant)
        GlutenAllergy.id -> context.getString(R.string.title_food_allergy_gluten_allergy_or_intolerance)
        NutAllergy.id -> context.getString(R.string.title_food_allergy_nut_allergy)
        SeafoodAllergy.id -> context.getString(R.string.title_food_allergy_seafood_allergy)
        else -> null
    }

    /**
     * This is a function rather than a property, unlike icon. Allergens.getTag calls it once for
     * each allergen.
     */
    fun getTag() = when(id) {
        LactoseIntolerant.id -> "lactose_intolerant"
        GlutenAllergy.id -> "gluten_allergy_or_intolerance"
        NutAllergy.id -> "nut_allergy"
        SeafoodAllergy.id -> "seafood_allergy"
        else -> null
    }

    val icon get() = when(id) {
        LactoseIntolerant.id -> R.drawable.ic_allergy_lactose
        GlutenAllergy.id -> R.drawable.ic_allergy_gluten
        NutAllergy.id -> R.drawable.ic_allergy_nut
        SeafoodAllergy.id -> R.drawable.ic_allergy_seafood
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
