/*
 * Holds one meal's calorie budget and its foods for a date, and writes them to a Parcel in this
 * order: meal, date, budget, food count, then each food. createFromParcel reads the fields back in
 * that same order, so any change on one side must be mirrored on the other.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood

data class CaloriesEachMealWithFood(
    val meal: LanmeTix,
    val date:Long,
    val caloriesBudget: Int,
    val listTotalAmountFood: List<TotalAmountFood>
):Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meal,flags)
        dest.writeLong(date)
        dest.writeInt(caloriesBudget)
        // Without this count, the reader could not tell where the food list ends in the Parcel.
        dest.writeInt(listTotalAmountFood.size)
        listTotalAmountFood.forEach {
            it.writeToParcel(dest,flags)
        }
    }
    class Creator : Parcelable.Creator<CaloriesEachMealWithFood> {
        override fun createFromParcel(parcel: Parcel): CaloriesEachMealWithFood {
            // The class loader lets LanmeTix be resolved. The !! throws if no meal was read.
            val meal=parcel.readParcelable<LanmeTix>(CaloriesEachMealWithFood::class.java.classLoader)!!
            val date=parcel.readLong();
            val calories=parcel.readInt();
            // A negative count read here makes the ArrayList constructor throw
            // IllegalArgumentException.
            val size=parcel.readInt();
            val listTotalAmountFood=ArrayList<TotalAmountFood>(size)
            repeat(size){
                listTotalAmountFood.add(parcelableCreator<TotalAmountFood>().createFromParcel(parcel))
            }
            return CaloriesEachMealWithFood(meal,date,calories,listTotalAmountFood)
        }

        override fun newArray(size: Int): Array<CaloriesEachMealWithFood?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaloriesEachMealWithFood> = Creator()
    }

}
