/*
 * Event whose addFrom text reaches AddFoodsToMeal along with the event.
 */
package app.addfood

data class AddFoodToMeal(
    val addFrom: String
) : GroupFoodAction
