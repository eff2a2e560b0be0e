/*
 * Builds the recipe screen's search results from foods whose names equal the trimmed query,
 * ignoring case. Each match goes through the builder for its type, gets its title highlighted with
 * the query, and the list may be reordered before being wrapped in a Success whose flow returns
 * it.
 */
package app.createrecipe

import android.graphics.Color
import android.text.SpannableString
import app.addfood.Success
import app.config.ListSourceConfig
import app.flow.FlowMapper
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts

suspend fun CreateRecipeViewModel.foodSearchResults(
    searchTerm: String,
    foodList: List<Food>,
    foodListState: List<SelectedFood>
): Success {

    var searchTerm = searchTerm
    // Trimming means leading and trailing spaces in the query don't stop a match.
    searchTerm = searchTerm.trim()
    val foodItems1 = mutableListOf<Any>()
    // Only whole-name matches are kept; a query that is just part of a name yields no items.
    foodItems1.addAll(foodList.filter { it.name.equals(searchTerm, ignoreCase = true) })

    // Items whose builder returns null, and any other type, are left out of the results.
    val foodItems = foodItems1.mapNotNull {
        when (it) {
            is Food -> {
                buildFoodItem(
                    food = it,
                    foodListState,
                    intakeForFood = null
                )
            }

            is MealWithAmounts -> {
                buildAmountItems(
                    meal = it,
                    foodListState,
                    null
                )
            }

            is RecipeWithAmounts -> {
                buildRecipeItem(
                    recipeWithAmounts = it,
                    foodListState,
                    intakeForRecipe = null
                )
            }

            is CaloriesEachMealWithFood -> {
                buildMealItem(
                    caloriesEachMealWithFood = it,
                    foodListState,
                    intakeForMeal = null
                )
            }

            else -> {
                null
            }
        }
    }
    // Sort when the query was cleared or differs from the current search topic
    val shouldSortAlphabetically =
        (searchTerm.isEmpty() && searchTopic.isNotEmpty()) || (searchTerm.isNotEmpty() && searchTerm != searchTopic)

    val list = foodItems.map { item ->
        val title = item.mealWithAmounts.mealFood.title
        // An empty query keeps the plain title; otherwise highlightText marks the query within the
        // title in the fixed color.
        val highlighted = if (searchTerm.isEmpty()) SpannableString(title) else highlightText(
            Color.parseColor("#F58313"),
            title,
            searchTerm
        )
        // keep everything else unchanged, replace title only
        item.copy(title = highlighted)
    }
        .let { items -> if (shouldSortAlphabetically) items.sortedByDescending { it.mealWithAmounts.mealFood.title } else items }

    return Success(userInputFlow = FlowMapper(ListSourceConfig()) { list })
}
