/*
 * Reads a suggested food's JSON record into Kotlin fields by Gson key names and turns it into the
 * app's Food entity. toFood copies the nutrient values across unchanged. It folds the three
 * optional serving weight and unit pairs into a measure list plus one default measure.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.suggest

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.google.gson.annotations.SerializedName

/**
 * Only the serving fields are nullable, so a record may lack any of its three serving pairs.
 */
data class FoodItem(
    @SerializedName("unitBuy") val unitBuy: String,
    @SerializedName("weightBuy") val weightBuy: Float,
    @SerializedName("food_id") val foodId: String,
    @SerializedName("name") val name: String,
    @SerializedName("food_group") val foodGroup: String,
    @SerializedName("calories") val calories: Float,
    @SerializedName("fat") val fat: Float,
    @SerializedName("protein") val protein: Float,
    @SerializedName("carbohydrate") val carbohydrate: Float,
    @SerializedName("fiber") val fiber: Float,
    @SerializedName("cholesterol") val cholesterol: Float,
    @SerializedName("calcium") val calcium: Float,
    @SerializedName("iron") val iron: Float,
    @SerializedName("potassium") val potassium: Float,
    @SerializedName("vitamin_a") val vitaminA: Float,
    @SerializedName("vitamin_c") val vitaminC: Float,
    @SerializedName("vitamin_e") val vitaminE: Float,
    @SerializedName("sodium") val sodium: Float,
    @SerializedName("zinc") val zinc: Float,
    @SerializedName("serving_weight_1") val servingWeight1: Float?,
    @SerializedName("unit_1") val unit1: String?,
    @SerializedName("serving_weight_2") val servingWeight2: Float?,
    @SerializedName("unit_2") val unit2: String?,
    @SerializedName("serving_weight_3") val servingWeight3: Float?,
    @SerializedName("unit_3") val unit3: String?
) {

    // Serving units that are missing or already in grams fall back to a single gram entry.
    fun toFood(): Food {
        // Holds weight-to-unit pairs in unit1, unit2, unit3 order, with at most three entries and
        // at most one "g" entry.
        val measureList = mutableListOf<Pair<Float, String>>()
        // A non-gram first unit becomes the default measure, so 240 to cup gives measurePerGram
        // 240 to cup. A missing or gram unit gives 100 to g and starts the list with 1 to g.
        val measurePerGram = if (unit1 != null && servingWeight1 != null && (unit1 != "g" && unit1 != "gram")) {
            measureList.add(servingWeight1 to unit1)
            measureList.first()
        } else {
            measureList.add(1F to "g")
            100F to "g"
        }
        // Checking for an existing gram entry stops gram fallbacks repeating: with all units null
        // or grams the list stays [1 to "g"], while cup, null, slice gives [cup, 1 g, slice].
        if (unit2 != null && servingWeight2 != null && (unit2 != "g" && unit2 != "gram")) measureList.add(servingWeight2 to unit2)
        else if (measureList.none { it.second == "g" }) measureList.add(1F to "g")
        // Unit checks are exact, case-sensitive matches, so only the literals g and gram count as
        // grams.
        if (unit3 != null && servingWeight3 != null && (unit3 != "g" && unit3 != "gram")) measureList.add(servingWeight3 to unit3)
        else if (measureList.none { it.second == "g" }) measureList.add(1F to "g")
        // Arguments are positional, so their order must match Food's constructor; the 0, null and
        // false values are fixed here, not read from JSON.
        return Food(
            foodId,
            0,
            null,
            name,
            0,
            calories,
            fat,
            protein,
            carbohydrate,
            fiber,
            cholesterol,
            calcium,
            iron,
            potassium,
            vitaminA,
            vitaminC,
            vitaminE,
            sodium,
            zinc,
            measureList,
            measurePerGram,
            false,
            null,
            0
        )
    }

}
