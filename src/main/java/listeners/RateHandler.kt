package listeners

/**
 * Takes the stars (1 to 5) the user rated the app with in the exit-and-rate dialog.
 */
fun interface RateHandler {
    fun onRate(stars: Int)
}
