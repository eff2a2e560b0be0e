/*
 * Tells RecyclerView's DiffUtil whether two list entries are the same item and whether their
 * contents changed. The integer type decides which item class both entries are cast to. Identity
 * is checked by an id or key field, and content by the class's equals. Any type value not listed
 * is treated as a language entry. An item of the wrong class fails with ClassCastException.
 */
package app.meal.ui

import androidx.recyclerview.widget.DiffUtil.ItemCallback as d_2
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import app.activitylist.ActivityItem
import app.calories.select.UserBelvoToSelect
import app.language.LanguageSelect
import water.WaterChoose

// Shared diff callback; [type] selects which kind of list item is compared.
class ItemDiffCallback(val type : Int) : d_2<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {return when(type){
        // Content equality uses FoodMyMeal's data class equals, which covers the food, unit pair,
        // calories and count.
        0-> (oldItem as FoodMyMeal) == (newItem as FoodMyMeal)
        1 -> (oldItem as SelectedFood) == (newItem as SelectedFood)
        2 -> (oldItem as GroupFoodSelected) == (newItem as GroupFoodSelected)
        3 -> (oldItem as Pair<Int,Int>) == (newItem as Pair<Int,Int>)
        4 -> (oldItem as Pair<Int,Int>) == (newItem as Pair<Int,Int>)
        5-> (oldItem as ActivityItem) == (newItem as ActivityItem)
        6-> (oldItem as UserBelvoToSelect) == (newItem as UserBelvoToSelect)
        7-> ((oldItem as String) == (newItem as String))
        8-> (oldItem as WaterChoose) == (newItem as WaterChoose)
        else ->  (oldItem as LanguageSelect) ==(newItem as LanguageSelect )
    }}

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(type) {
        0 -> (oldItem as FoodMyMeal).food.id == (newItem as FoodMyMeal).food.id
        // Two rows are the same meal only if both the meal ids and the first amount's food ids
        // match. When both amount lists are empty, the two nulls compare equal.
        1 -> ((oldItem as SelectedFood).mealWithAmounts.mealFood.idMealFood == (newItem as SelectedFood).mealWithAmounts.mealFood.idMealFood)&&(oldItem.mealWithAmounts.amounts.firstOrNull()?.food?.id ==  newItem.mealWithAmounts.amounts.firstOrNull()?.food?.id)
        2 -> (oldItem as GroupFoodSelected).position == (newItem as GroupFoodSelected).position 
        // For pairs and strings, identity is the same as content, so DiffUtil shows any change as
        // a removal plus an insertion rather than an update.
        3 -> (oldItem as Pair<Int, Int>) == (newItem as Pair<Int, Int>)
        4 -> (oldItem as Pair<Int, Int>) == (newItem as Pair<Int, Int>)
        5 -> (oldItem as ActivityItem).item.id == (newItem as ActivityItem).item.id
        6 -> (oldItem as UserBelvoToSelect).userBelvoTo.id == (newItem as UserBelvoToSelect).userBelvoTo.id
        7-> ((oldItem as String) == (newItem as String))
        8 -> (oldItem as WaterChoose).water?.id == (newItem as WaterChoose).water?.id
        else -> (oldItem as LanguageSelect).language.languageCode+oldItem.language.countryCode == (newItem as LanguageSelect).language.languageCode+ newItem.language.countryCode
    }
}
}
