package listeners

/**
 * Runs when the user leaves the app from the exit-and-rate dialog.
 */
fun interface ExitHandler {
    fun onExit()
}
