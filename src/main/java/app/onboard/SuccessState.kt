/*
 * Final scan state carrying the Food returned by the analysis.
 */
package app.onboard

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

data class SuccessState(
    val food: Food
) : ScanState() {

    override fun toString(): String = "Success(food=$food)"
}
