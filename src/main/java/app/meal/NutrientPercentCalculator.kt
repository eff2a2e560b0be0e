package app.meal

import app.calories2.CaloriesDailyRepository

class NutrientPercentCalculator(val caloriesDailyRepository: CaloriesDailyRepository) {

    // Share of amount in total, as a percentage.
    fun percentOf(amount: Double, total: Double): Float {
        // A zero total gives Infinity, or NaN when amount is also zero.
        return ((amount/total) *100.0).toFloat()

    }
}
