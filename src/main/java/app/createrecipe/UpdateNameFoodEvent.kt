/*
 * Event whose name is written to the view model's search keyword.
 */
package app.createrecipe

data class UpdateNameFoodEvent(val name: String) : MealSource {
    override fun toString(): String = "UpdateNameFood(name=$name)"
}
