package app.flow2

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * Carries the chosen group; the group is non-null, so this event never clears the topic.
 */
data class UpdateTopicFood(val groupFood: GroupFoodSelected.Mix) : CreateFoodEvent
