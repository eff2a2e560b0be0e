package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import kotlin.collections.unsigned.a_2

suspend fun proteinTotal(meal: CaloriesEachMealWithFood?): Double? {
    val listTotalAmountFood = meal?.listTotalAmountFood ?: return null
    // Recipe items are not scaled: amount 2 and protein 10 give 20. A plain food with amount 200
    // also gives 200 × 10 / 100 = 20.
    return listTotalAmountFood.fold(0.0) { acc, item ->
        acc + if (item.food.createType == CreateFoodType.Recipe) {
            ((a_2.f(item) as Number).toDouble() * (item.food.protein ?: 0f))
        } else {
            (((a_2.f(item) as Number).toFloat() * (item.food.protein ?: 0f)) / 100).toDouble()
        }
    }
}
