/*
 * Event that supplies a Food; toString labels it SetData.
 */
package app.food.update

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

data class SetFoodEvent(
    val food: Food
) : FoodEvent {
    override fun toString(): String = "SetData(food=$food)"
}
