package cache

/**
 * Counts kept for the process once read from Hawk, so screens do not read the store again.
 */
object CountCache {
    /**
     * How many times a food was added (Hawk COUNT_ADD_FOOD_DONE); null until first read.
     */
    var addFoodDoneCount: Int? = null
}
