package deletefood

/**
 * Where the delete confirm dialog sends the user's answer: the delete screen passes its view
 * model's onEvent.
 */
fun interface DeleteFoodEventHandler {
    fun onEvent(event: DeleteFoodEvent)
}
