/*
 * Turns one meal's calorie record into the rows the meal screen lists, computing each food's
 * calories and how many of its chosen unit it holds. Recipes and other foods use different
 * formulas, and foods whose unit cannot be matched are left out.
 */
package app.flow

import app.meal.ui.FoodMyMeal as MyMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

class MealFoodMapper {
    /**
     * Returns null when the record or its listTotalAmountFood is null; otherwise returns one row
     * per entry, minus the dropped ones.
     */
    fun map(item: CaloriesEachMealWithFood?): List<MyMealFood>? {
        return item?.listTotalAmountFood?.map { t ->
            if (t.food.createType == CreateFoodType.Recipe) {
                // Recipes are counted per serving.
                val gram = t.amountFood.unitBuy.first.toFloat()
                // Calories are the food's calories times the first element of unitBuy, and
                // numberBuy is that same count. Null calories count as 0.
                MyMealFood(
                    food = t.food,
                    unitBuy = t.amountFood.unitBuy,
                    caloriesBuy = (t.food.calories ?: 0f) * gram,
                    numberBuy = gram
                )
            } else {
                // Other foods store calories per 100 units of amount.
                val totalG = (t.amount as Number).toFloat()
                // For example, an amount of 250 at 80 calories gives 80 * 250 / 100 = 200.
                val calories = (t.food.calories ?: 0f) * totalG / 100
                // Matches on the second element of the unit pair. With no match the entry becomes
                // null and filterNotNull below removes it.
                val unit = t.food.units.find { u ->
                    u.second == t.amountFood.unitBuy.second
                } ?: return@map null
                // numberBuy is the amount divided by the matched unit's size, so 250 with a unit
                // of 50 gives 5.
                MyMealFood(
                    food = t.food,
                    unitBuy = t.amountFood.unitBuy,
                    caloriesBuy = calories,
                    numberBuy = totalG / unit.first.toFloat()
                )
            }
        }?.filterNotNull()
    }
}
