/*
 * Rebuilds MealCaloriesDaily by reading its four fields back in the order writeToParcel wrote
 * them.
 */
package app.calories.ui2

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix

class MealCaloriesDailyCreator : Parcelable.Creator<MealCaloriesDaily> {
    /**
     * The !! makes a null meal or null food names throw instead of producing a row.
     */
    override fun createFromParcel(parcel: Parcel): MealCaloriesDaily = MealCaloriesDaily(
        parcel.readParcelable<LanmeTix>(MealCaloriesDaily::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<MealCaloriesDaily?> = arrayOfNulls(size)
}
