package deletefood

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood

/**
 * What the delete-food screen sends its view model (DeleteFoodFragmentVM.onEvent).
 */
sealed interface DeleteFoodEvent

/**
 * Loads the foods logged to the selected meal of the selected day.
 */
data object DeleteFoodClickEvent : DeleteFoodEvent

/**
 * The user confirmed: the selected foods are deleted.
 */
data object DeleteFoodConfirmEvent : DeleteFoodEvent

/**
 * The confirm dialog was closed without deleting.
 */
data object DeleteFoodDismissEvent : DeleteFoodEvent

/**
 * A tap on one logged food: selects it for deletion, or unselects it if selected.
 */
data class DeleteFoodItemEvent(
    val food: TotalAmountFood,
) : DeleteFoodEvent
