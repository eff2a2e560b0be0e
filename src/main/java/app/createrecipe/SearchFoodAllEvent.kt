/*
 * Event whose keyword becomes the query matched against created food names.
 */
package app.createrecipe

data class SearchFoodAllEvent(val keyword: String) : MealSource {
    override fun toString(): String = "SearchFoodAll(keyword=$keyword)"
}
