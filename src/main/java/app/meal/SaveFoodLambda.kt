/*
 * Builds a user-created Food whose fourteen nutrient values are each stored as a percentage of the
 * given amount, and starts its write without waiting. invoke takes the id from the clock and
 * computes the percentages and the unit list. It then launches a FoodUpdater in the repository's
 * scope and returns the Food at once. A caller can therefore hold the Food before it is stored,
 * and a failed write does not surface through this return value.
 */
package app.meal

import app.calories2.FoodUpdater
import app.calories2.CaloriesDailyRepository as LocalCaloriesDailyRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.launch

class SaveFoodLambda(
    val mix: GroupFoodSelected.Mix,
    val calculator: NutrientPercentCalculator,
    val nutrient1: Double,
    val amount: Double,
    val nutrient2: Double,
    val nutrient3: Double,
    val nutrient4: Double,
    val nutrient5: Double,
    val nutrient6: Double,
    val nutrient7: Double,
    val nutrient8: Double,
    val nutrient9: Double,
    val nutrient10: Double,
    val nutrient11: Double,
    val nutrient12: Double,
    val nutrient13: Double,
    val nutrient14: Double,
    val unit: String,
    val name: String,
    val type: CreateFoodType,
) {

    suspend operator fun invoke(): Food {
        // The id is the current time in milliseconds, as text.
        val foodId = System.currentTimeMillis().toString()
        val groupId = mix.id
        // Each value is divided by amount and scaled by 100: 20 of 200 gives 10.0. An amount of 0
        // gives Infinity or NaN in floating point, with no exception.
        val percent1 = calculator.percentOf(nutrient1, amount)
        val percent2 = calculator.percentOf(nutrient2, amount)
        val percent3 = calculator.percentOf(nutrient3, amount)
        val percent4 = calculator.percentOf(nutrient4, amount)
        val percent5 = calculator.percentOf(nutrient5, amount)
        val percent6 = calculator.percentOf(nutrient6, amount)
        val percent7 = calculator.percentOf(nutrient7, amount)
        val percent8 = calculator.percentOf(nutrient8, amount)
        val percent9 = calculator.percentOf(nutrient9, amount)
        val percent10 = calculator.percentOf(nutrient10, amount)
        val percent11 = calculator.percentOf(nutrient11, amount)
        val percent12 = calculator.percentOf(nutrient12, amount)
        val percent13 = calculator.percentOf(nutrient13, amount)
        val percent14 = calculator.percentOf(nutrient14, amount)
        // Grams are always offered as a unit; other units also get a 1 g entry.
        val unitQuantityList = mutableListOf<Pair<Float, String>>().apply {
            // With unit "cup" and amount 2.0 the list is [(2.0, "cup"), (1.0, "g")]; with unit "g"
            // it is only [(1.0, "g")].
            add(if (unit == "g") 1.0f to "g" else amount.toFloat() to unit)
            if (unit != "g") {
                add(1.0f to "g")
            }
        }
        // Unlike the list above, this entry keeps the given amount even for grams, e.g. 150.0 to
        // "g".
        val spinnerFoodUnit = amount.toFloat() to unit
        // 1 for any unit other than grams; for grams, the amount truncated toward zero, so 150.7 g
        // gives 150.
        val unitBytes = if (unit != "g") 1 else {
            amount.toInt()
        }
        val food = Food(
            foodId,
            0,
            null,
            name,
            groupId,
            percent1,
            percent2,
            percent3,
            percent4,
            percent5,
            percent6,
            percent7,
            percent8,
            percent9,
            percent10,
            percent11,
            percent12,
            percent13,
            percent14,
            unitQuantityList,
            spinnerFoodUnit,
            false,
            null,
            unitBytes,
            type
        );
        // The cast throws if the calculator holds another CaloriesDailyRepository implementation.
        val repository = calculator.caloriesDailyRepository as LocalCaloriesDailyRepository
        val foodJob = FoodUpdater(
            repository,
            food,
            null
        );
        // launch returns at once, so the food below is returned while the write may still be
        // pending.
        repository.scope.launch(
            block = foodJob
        );
        return food
    }
}
