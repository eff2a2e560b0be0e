package app.meal

import app.calories2.CaloriesDailyRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

class NutrientPercentCalculator(val caloriesDailyRepository: CaloriesDailyRepository) {

    // Share of amount in total, as a percentage.
    fun percentOf(amount: Double, total: Double): Float {
        // A zero total gives Infinity, or NaN when amount is also zero.
        return ((amount/total) *100.0).toFloat()

    }

    /**
     * Creates the user's own food from values given for [amount] of [unit]: each value is stored
     * as its share of the amount (see SaveFoodLambda). Returns the food; its write is launched in
     * the repository's scope.
     */
    suspend fun save(
        mix: GroupFoodSelected.Mix,
        nutrient1: Double,
        amount: Double,
        nutrient2: Double,
        nutrient3: Double,
        nutrient4: Double,
        nutrient5: Double,
        nutrient6: Double,
        nutrient7: Double,
        nutrient8: Double,
        nutrient9: Double,
        nutrient10: Double,
        nutrient11: Double,
        nutrient12: Double,
        nutrient13: Double,
        nutrient14: Double,
        unit: String,
        name: String,
        type: CreateFoodType,
    ): Food = SaveFoodLambda(
        mix, this, nutrient1, amount, nutrient2, nutrient3, nutrient4, nutrient5, nutrient6, nutrient7,
        nutrient8, nutrient9, nutrient10, nutrient11, nutrient12, nutrient13, nutrient14, unit, name, type,
    )()
}
