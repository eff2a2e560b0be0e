/*
 * Groups a recipe food with its list of amounts and packs both into one Parcel. The recipe's
 * fields go first, then a count, then each amount, and createFromParcel reads them back in that
 * exact order.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations

import android.os.Parcel
import android.os.Parcelable

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood

data class RecipeWithAmounts(
    val recipeFood: RecipeFood,
    val amounts: List<TotalAmountRecipeFood>,
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The recipe is written inline through its own writeToParcel, so no class name goes into
        // the parcel.
        recipeFood.writeToParcel(parcel, flags)
        // The count tells the reader how many entries follow; an empty list writes 0.
        parcel.writeInt(amounts.size)
        amounts.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeWithAmounts> {
        override fun createFromParcel(parcel: Parcel): RecipeWithAmounts {
            // The recipe must be read first, so that its four fields are used up before the count
            // is read.
            val recipe = RecipeFood.CREATOR.createFromParcel(parcel)
            val count = parcel.readInt()
            val amounts = ArrayList<TotalAmountRecipeFood>(count)
            // With count 3, the same creator runs three times, each time reading where the one
            // before stopped; with 0, nothing is read.
            repeat(count) {
                amounts.add(TotalAmountRecipeFood.CREATOR.createFromParcel(parcel))
            }
            return RecipeWithAmounts(recipe, amounts)
        }

        override fun newArray(size: Int): Array<RecipeWithAmounts?> {
            return arrayOfNulls(size)
        }
    }
}
