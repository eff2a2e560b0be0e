/*
 * Pairs one day's calorie record with every logged food amount, splits it into per-meal views, and
 * turns both parts into a Parcel by hand. writeToParcel writes the day record, then a food count,
 * then each food. Creator reads them back in that same order, so the two sides must change
 * together.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations

import android.os.Parcel
import android.os.Parcelable

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood

import kotlin.math.roundToInt
import kotlinx.parcelize.parcelableCreator

data class CaloriesDailyWithFood(
    val caloriesDaily: CaloriesDaily,
    val listTotalAmountFood: List<TotalAmountFood>
) :Parcelable{
    // One entry per meal: the meal's share of the daily budget and the foods logged for it.
    fun toListCaloriesEachMealWithFood(): List<CaloriesEachMealWithFood> {
        val caloriesBudget = caloriesDaily.caloriesBudget
        val meals=caloriesDaily.meals
        // Each meal's budget is its fraction of the daily total, rounded to the nearest Int. For
        // example, a value of 0.3 with a budget of 2000 gives 600.
        return meals.map { mode ->
            CaloriesEachMealWithFood(
                meal = mode,
                date = caloriesDaily.date,
                caloriesBudget = (mode.value * caloriesBudget).roundToInt(),
                listTotalAmountFood = listTotalAmountFood.filter {
                    // A food whose meal matches no entry in meals appears in none of the resulting
                    // entries.
                    it.amountFood.lanmeTix==mode
                }
            )
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        caloriesDaily.writeToParcel(dest,flags)
        // The count goes before the items so that createFromParcel knows how many foods to read
        // back.
        dest.writeInt(listTotalAmountFood.size)
        listTotalAmountFood.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    class Creator : Parcelable.Creator<CaloriesDailyWithFood> {
        override fun createFromParcel(parcel: Parcel): CaloriesDailyWithFood {
            val caloriesDaily=parcelableCreator<CaloriesDaily>().createFromParcel(parcel)
            val size=parcel.readInt();
            val listTotalAmountFood=ArrayList<TotalAmountFood>(size)
            repeat(size){
                listTotalAmountFood.add(parcelableCreator<TotalAmountFood>().createFromParcel(parcel))
            }
            return CaloriesDailyWithFood(caloriesDaily,listTotalAmountFood)
        }

        override fun newArray(size: Int): Array<CaloriesDailyWithFood?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaloriesDailyWithFood> = Creator()
    }

}
