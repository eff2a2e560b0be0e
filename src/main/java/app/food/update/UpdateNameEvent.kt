/*
 * Event carrying a new food name; toString labels it UpdateNameFood.
 */
package app.food.update

data class UpdateNameEvent(
    val name: String
) : FoodEvent {
    override fun toString(): String = "UpdateNameFood(name=$name)"
}
