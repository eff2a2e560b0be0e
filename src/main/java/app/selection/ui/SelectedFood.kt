/*
 * Carries one row's data for the food selection lists: the meal with its amounts, the row type, a
 * calorie figure, a selection flag and up to four display strings. It is Parcelable, so it can be
 * passed between Android components; writeToParcel fixes the field order, and the CREATOR object
 * rebuilds rows from a parcel.
 */
package app.selection.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts

data class SelectedFood(
    val mealWithAmounts: MealWithAmounts,
    val type: SelectedFoodType,
    val caloriesBuy: Float,
    val isSelected: Boolean,
    val title: String?,
    val nameQuery: SpannableString?,
    val description1: String?,
    val description2: String?,
    val description3: String? = null
) : Parcelable {
    /**
     * The row as the add-food lists build it: the portion text, the calories text and the gram
     * amount go to description1..3, and a non-empty query is shown as the title.
     */
    constructor(
        mealWithAmounts: MealWithAmounts,
        viewType: SelectedFoodType,
        calories: Float,
        isSelected: Boolean,
        nameQuery: String?,
        description: String?,
        caloriesText: String?,
        mealgramDesc: String? = null
    ) : this(
        mealWithAmounts, viewType, calories, isSelected, null,
        nameQuery?.takeIf { it.isNotEmpty() }?.let { SpannableString(it) },
        description, caloriesText, mealgramDesc
    )

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "FoodSelectedV2(mealWithAmounts=$mealWithAmounts, type=$type, caloriesBuy=$caloriesBuy, " +
            "isSelected=$isSelected, title=$title, nameQuery=$nameQuery, description1=$description1, " +
            "description2=$description2, description3=$description3)"

    /**
     * Writes the fields in a fixed order, and any reader of the parcel must read them back in that
     * same order. The nested MealWithAmounts writes itself first, directly into the same parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        mealWithAmounts.writeToParcel(dest, flags)
        dest.writeValue(type)
        dest.writeFloat(caloriesBuy)
        // A Boolean is stored as an Int, 1 for true and 0 for false.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(title)
        dest.writeValue(nameQuery)
        dest.writeString(description1)
        dest.writeString(description2)
        dest.writeString(description3)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedFood> = SelectedFoodCreator()
    }
}
