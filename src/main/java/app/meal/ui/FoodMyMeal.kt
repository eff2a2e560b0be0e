/*
 * Holds a food together with the unit, calories and count chosen for it, and can be sent through a
 * Parcel. writeToParcel and createFromParcel must use the same field order: food, then the unit
 * pair, calories and count. A new field has to go in the same place in both methods.
 */
package app.meal.ui

import android.os.Parcel
import android.os.Parcelable
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

data class FoodMyMeal(val food: Food, val unitBuy:Pair<Float ,String>, val caloriesBuy : Float, val numberBuy:Float) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        food.writeToParcel(parcel,flags)
        // The amount and unit name pair is written with Java serialization.
        parcel.writeSerializable(unitBuy)
        parcel.writeFloat(caloriesBuy)
        parcel.writeFloat(numberBuy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FoodMyMeal> {
        override fun createFromParcel(parcel: Parcel): FoodMyMeal {

            // Food is written in place (not via writeParcelable), so it is read back the same way.
            val foodMyMeal =  FoodMyMeal(
                Food.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Pair<Float, String>,
                parcel.readFloat(),
                parcel.readFloat())
            return foodMyMeal
        }

        override fun newArray(size: Int): kotlin.Array<FoodMyMeal?> {
            // Required by Parcelable.Creator; every slot starts out null.
            return arrayOfNulls(size)
        }
    }

}
