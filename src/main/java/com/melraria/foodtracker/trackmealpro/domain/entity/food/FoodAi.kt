/*
 * Holds a nutrition estimate that Gson parses from JSON, where the annotations map each snake_case
 * key onto a field, and turns it into a Food entry through toFood. The nutrient values pass
 * through unchanged, while the estimated weight becomes the food's recent serving in grams.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import com.google.gson.annotations.SerializedName as b_2

data class FoodAi(
    @b_2("name_food")
    val nameFood: String,

    @b_2("estimated_weight")
    val weight: Float,

    @b_2("ingredients")
    val ingredients: List<String>,

    @b_2("calories")
    val calories: Float,

    @b_2("fat")
    val fat: Float,

    @b_2("protein")
    val protein: Float,

    @b_2("carbohydrate")
    val carbohydrate: Float,

    @b_2("fiber")
    val fiber: Float,

    @b_2("cholesterol")
    val cholesterol: Float,

    @b_2("calcium")
    val calcium: Float,

    @b_2("iron")
    val ironFe: Float,

    @b_2("potassium")
    val potassiumK: Float,

    @b_2("vitamin_a")
    val vitaminARAE: Float,

    @b_2("vitamin_c")
    val vitaminC: Float,

    @b_2("vitamin_e")
    val vitaminE: Float,

    @b_2("sodium")
    val sodium: Float,

    @b_2("zinc")
    val zincZn: Float
)  {

    /**
     * The id is the current time in milliseconds, so two calls within one millisecond produce
     * equal ids. idQuery and idGroup are fixed at 0, and createType marks the entry as ScanAI.
     */
    fun toFood(urlImage: String): Food {
        // units offers only a 1-gram unit, and unitRecent pairs the estimated weight with grams,
        // so a weight of 250 gives Pair(250f, "g"). The three unnamed arguments after it fill the
        // constructor parameters at those positions.
        return Food(
            id = System.currentTimeMillis().toString(),
            idQuery = 0,
            urlImage = urlImage,
            name = this.nameFood,
            idGroup = 0,
            calories = this.calories,
            fat = this.fat,
            protein = this.protein,
            carbohydrate = this.carbohydrate,
            fiber = this.fiber,
            cholesterol = this.cholesterol,
            calcium = this.calcium,
            ironFe = this.ironFe,
            potassiumK = this.potassiumK,
            vitaminARAE = this.vitaminARAE,
            vitaminC = this.vitaminC,
            vitaminE = this.vitaminE,
            sodium = this.sodium,
            zincZn = this.zincZn,
            units = arrayListOf(
                Pair(1f, "g")
            ),
            unitRecent = Pair(this.weight, "g"),
            false,
            null,
            0,
            createType = CreateFoodType.ScanAI,
        )
    }
}
