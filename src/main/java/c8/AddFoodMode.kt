package c8

/**
 * What the add-food screen shows: the lists to add from (ADD) or the results of a keyword search
 * (SEARCH).
 */
enum class AddFoodMode {
    ADD,
    SEARCH
}
