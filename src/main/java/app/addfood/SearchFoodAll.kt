/*
 * Action whose only value is the search keyword.
 */
package app.addfood

data class SearchFoodAll(val keyword: String) : GroupFoodAction
