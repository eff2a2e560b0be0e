package app.addfood2

import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * An input or action of the create-meal screens, handled by [AddFoodViewModel.onEvent].
 */
interface FoodEvent

/**
 * A food picked in the food detail screen: its amount is added to the meal, replacing an earlier
 * amount of the same food.
 */
data class AddFoodEvent(val meal: SelectedFood) : FoodEvent

/**
 * A saved meal opened for editing: its name, group and foods fill the screen.
 */
data class UpdateFoodEvent(val foodSelected: SelectedFood) : FoodEvent

/**
 * A chosen food taken out of the meal.
 */
data class RemoveFoodEvent(val foodSelected: SelectedFood) : FoodEvent

/**
 * One step more of a chosen food.
 */
data class PlusFoodEvent(val foodSelected: SelectedFood) : FoodEvent

/**
 * One step less of a chosen food; at zero it leaves the meal.
 */
data class MinusFoodEvent(val foodSelected: SelectedFood) : FoodEvent

/**
 * The text of the food search field.
 */
data class SearchFoodAllEvent(val keyword: String) : FoodEvent

/**
 * The end of the food picker's list: more foods for the search text.
 */
object SearchMoreEvent : FoodEvent

/**
 * The meal's name as typed.
 */
data class UpdateNameFoodEvent(val name: String) : FoodEvent

/**
 * The meal's group.
 */
data class UpdateTopicFoodEvent(val groupFood: GroupFoodSelected.Mix) : FoodEvent

/**
 * Empties the food search field.
 */
object ClearSearchEvent : FoodEvent

/**
 * "Done": the meal is checked and saved, new or edited, and handed back to add-food.
 */
object SaveMealEvent : FoodEvent
