/*
 * Carries one meal row's meal, its used and budgeted calories and its food names through a Parcel.
 */
package app.calories.ui2

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix

data class MealCaloriesDaily(
    val meal: LanmeTix,
    val caloriesUsed: Int,
    val caloriesBudget: Int,
    val nameFoods: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match MealCaloriesDailyCreator's reads, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meal, flags)
        dest.writeInt(caloriesUsed)
        dest.writeInt(caloriesBudget)
        dest.writeString(nameFoods)
    }

    companion object CREATOR: Parcelable.Creator<MealCaloriesDaily> by MealCaloriesDailyCreator()
}
