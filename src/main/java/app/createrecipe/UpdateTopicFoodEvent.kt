/*
 * Event whose group mix becomes the selected group, which lets canSave turn true.
 */
package app.createrecipe

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

data class UpdateTopicFoodEvent(val groupFood: GroupFoodSelected.Mix) : MealSource {
    override fun toString(): String = "UpdateTopicFood(groupFood=$groupFood)"
}
