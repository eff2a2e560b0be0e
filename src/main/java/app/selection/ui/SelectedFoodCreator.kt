package app.selection.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts

/**
 * Reads a [SelectedFood] back in the order [SelectedFood.writeToParcel] writes it.
 */
class SelectedFoodCreator : Parcelable.Creator<SelectedFood> {

    override fun createFromParcel(parcel: Parcel): SelectedFood = SelectedFood(
        MealWithAmounts.CREATOR.createFromParcel(parcel),
        parcel.readValue(SelectedFood::class.java.classLoader) as SelectedFoodType,
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readValue(SelectedFood::class.java.classLoader) as SpannableString?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<SelectedFood?> = arrayOfNulls(size)
}
