/*
 * Maps one food record from JSON through Gson and converts it into a `Food` domain object.
 * Nutrient and serving values arrive as nullable strings and are only parsed in `toFood`. That
 * method builds a list of serving units from three weight/unit slots, falling back to grams, and
 * picks one default serving.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import com.google.gson.annotations.SerializedName

/**
 * Every nutrient and serving field is kept as a raw string, so a malformed number does not fail
 * deserialization.
 */
data class ItemFoodResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("food_id") val foodId: String,
    @SerializedName("name") val name: String,
    @SerializedName("food_group") val foodGroup: String,
    @SerializedName("calories") val calories: String?,
    @SerializedName("fat") val fat: String?,
    @SerializedName("protein") val protein: String?,
    @SerializedName("carbohydrate") val carbohydrate: String?,
    @SerializedName("fiber") val fiber: String?,
    @SerializedName("cholesterol") val cholesterol: String?,
    @SerializedName("calcium") val calcium: String?,
    @SerializedName("iron") val ironFe: String?,
    @SerializedName("potassium") val potassiumK: String?,
    @SerializedName("vitamin_a") val vitaminARAE: String?,
    @SerializedName("vitamin_c") val vitaminC: String?,
    @SerializedName("vitamin_e") val vitaminE: String?,
    @SerializedName("sodium") val sodium: String?,
    @SerializedName("zinc") val zincZn: String?,
    @SerializedName("serving_weight_1") val servingWeight1: String?,
    @SerializedName("serving_weight_2") val servingWeight2: String?,
    @SerializedName("serving_weight_3") val servingWeight3: String?,
    @SerializedName("unit_1") val unit1: String?,
    @SerializedName("unit_2") val unit2: String?,
    @SerializedName("unit_3") val unit3: String?,
    @SerializedName("group_id") val groupId: Int
) {
    /**
     * Builds a units list with at most three entries and at most one "g" entry, then fills `Food`
     * with the parsed values.
     */
    fun toFood(): Food {
        val amountsUnit = arrayListOf<Pair<Float, String>>()
        val weightServing1 = servingWeight1
        val weightServing2 = servingWeight2
        val weightServing3 = servingWeight3
        val selectedAmountUnit: Pair<Float, String>
        // A missing weight or unit, or a gram unit, yields a (1, g) entry, and 100 g becomes the
        // default serving. Otherwise the parsed weight is used (1 if it is not numeric), and that
        // first serving is the default. For example, weight "240" with unit "cup" gives (240, cup)
        // as both the entry and the selection.
        if (weightServing1 == null || unit1 == null || unit1 == "gram" || unit1 == "g") {
            amountsUnit.add(Pair(1f, "g"))
            selectedAmountUnit = Pair(100f, "g")
        } else {
            amountsUnit.add(Pair(weightServing1.toFloatOrNull() ?: 1f, unit1))
            selectedAmountUnit = amountsUnit.first()
        }
        if (weightServing2 == null || unit2 == null || unit2 == "gram" || unit2 == "g") {
            // "g" is added only when no entry has it yet; e.g. (g, cup, g) gives
            // [(1, g), (x, cup)].
            if (amountsUnit.none { it.second == "g" }) amountsUnit.add(Pair(1f, "g"))
        } else amountsUnit.add(Pair(weightServing2.toFloatOrNull() ?: 1f, unit2))
        // The third slot follows the same rule as the second, so a gram slot adds nothing once "g"
        // is present.
        if (weightServing3 == null || unit3 == null || unit3 == "gram" || unit3 == "g") {
            if (amountsUnit.none { it.second == "g" }) amountsUnit.add(Pair(1f, "g"))
        } else amountsUnit.add(Pair(weightServing3.toFloatOrNull() ?: 1f, unit3))

        // `toFloatOrNull` turns missing or non-numeric nutrients into null rather than zero. The
        // JSON `food_id` string becomes `id`, the numeric `id` becomes `idQuery`, and the
        // user-state fields start unset.
        return Food(
            id = foodId,
            idQuery = id,
            name = name,
            idGroup = groupId,
            calories = calories?.toFloatOrNull(),
            fat = fat?.toFloatOrNull(),
            protein = protein?.toFloatOrNull(),
            carbohydrate = carbohydrate?.toFloatOrNull(),
            fiber = fiber?.toFloatOrNull(),
            cholesterol = cholesterol?.toFloatOrNull(),
            calcium = calcium?.toFloatOrNull(),
            ironFe = ironFe?.toFloatOrNull(),
            potassiumK = potassiumK?.toFloatOrNull(),
            vitaminARAE = vitaminARAE?.toFloatOrNull(),
            vitaminC = vitaminC?.toFloatOrNull(),
            vitaminE = vitaminE?.toFloatOrNull(),
            sodium = sodium?.toFloatOrNull(),
            zincZn = zincZn?.toFloatOrNull(),
            units = amountsUnit,
            unitRecent = selectedAmountUnit,
            isFavourite = false,
            urlImage = null,
            timeBuyRecent = null,
            numberBuy = 0
        )
    }
}
