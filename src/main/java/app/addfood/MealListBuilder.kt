package app.addfood

import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected.All
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ui.addfood.AllDishesFilter
import ui.addfood.ItemWithId
import ui.addfood.OtherDishesFilter

/**
 * Builds the rows of the add-food list (the view model's screenState) from the twenty combined
 * sources, in the order AddFoodViewModel lists them: 0 the tab, 1 the keyword, 3 the picked foods,
 * 4 the groups of the "all" tab, 5 the stored foods matching the keyword, 9 to 11 the frequent,
 * favourite and created foods, 13 the "mix" tab's open group (its stored foods are listed), 14 the
 * groups met before, 15 the recipes, 16 every stored food and 20 the meals the user made. A keyword
 * lists the user's meals, stored foods and recipes whose name holds it, whatever the tab; the
 * "all" tab's own group ("My foods") lists the user's meals and created foods. Each row shows its
 * own name (no nameQuery, as the other callers of the item builders pass).
 */
class MealListBuilder(
    private val args: Array<Any?>,
    private val presenter: AddFoodViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> List<SelectedFood> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<SelectedFood> {
        val keyword = (args[1] as String).trim()
        val picked = (args[3] as List<SelectedFood>).toMutableList()
        val custom = keyword.isEmpty() && args[0] == AllDishesFilter && (args[4] as List<All>?)?.firstOrNull { it.isSelected } is All.Custom
        val meals = (args[20] as List<MealWithAmounts>).filter { custom || keyword.isNotEmpty() && it.mealFood.title.contains(keyword, ignoreCase = true) }
        val foods: List<Food> = if (keyword.isNotEmpty()) {
            // The repository's matches, then the other stored foods and the recipes whose name holds
            // the keyword (the list's search runs over what is stored).
            val stored = (args[16] as List<Food>) + (args[15] as List<Food>)
            args[5] as List<Food> + stored.filter { it.name.contains(keyword, ignoreCase = true) }
        } else when (args[0]) {
            AllDishesFilter -> when ((args[4] as List<All>?)?.firstOrNull { it.isSelected }) {
                is All.Recent -> args[9] as List<Food>
                is All.Favorite -> args[10] as List<Food>
                is All.Custom -> args[11] as List<Food>
                // The suggested group (and no open group) lists every stored food.
                else -> args[16] as List<Food>
            }
            ItemWithId -> (args[16] as List<Food>).filter { it.idGroup == args[13] }
            OtherDishesFilter -> (args[14] as List<GroupWithFood>).flatMap { it.listFood }
            else -> emptyList()
        }
        return meals.map { presenter.buildMealAmountItem(it, picked, null) } + foods.distinctBy { it.id }.map { presenter.buildFoodItem(it, picked, "") }
    }
}
