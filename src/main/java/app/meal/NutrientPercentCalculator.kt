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
     * the repository's scope. The values come in the order FoodSaver passes them and go on in the
     * order of the Food's fields; [zinc] has no field on the form, so it comes as the input no
     * screen field sends.
     */
    suspend fun save(
        mix: GroupFoodSelected.Mix,
        calories: Double,
        amount: Double,
        carbohydrate: Double,
        protein: Double,
        fat: Double,
        sodium: Double,
        fiber: Double,
        zinc: Double,
        vitaminA: Double,
        vitaminC: Double,
        cholesterol: Double,
        calcium: Double,
        iron: Double,
        potassium: Double,
        vitaminE: Double,
        unit: String,
        name: String,
        type: CreateFoodType,
    ): Food = SaveFoodLambda(
        mix, this, calories, amount, fat, protein, carbohydrate, fiber, cholesterol, calcium, iron,
        potassium, vitaminA, vitaminC, vitaminE, sodium, zinc, unit, name, type,
    )()
}
