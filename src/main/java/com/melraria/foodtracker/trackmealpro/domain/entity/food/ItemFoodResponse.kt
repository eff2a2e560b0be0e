package com.melraria.foodtracker.trackmealpro.domain.entity.food

import json.JsonField

data class ItemFoodResponse(
    @JsonField("id") val id: Int,
    @JsonField("food_id") val foodId: String,
    @JsonField("name") val name: String,
    @JsonField("food_group") val foodGroup: String,
    @JsonField("calories") val calories: String?,
    @JsonField("fat") val fat: String?,
    @JsonField("protein") val protein: String?,
    @JsonField("carbohydrate") val carbohydrate: String?,
    @JsonField("fiber") val fiber: String?,
    @JsonField("cholesterol") val cholesterol: String?,
    @JsonField("calcium") val calcium: String?,
    @JsonField("iron") val ironFe: String?,
    @JsonField("potassium") val potassiumK: String?,
    @JsonField("vitamin_a") val vitaminARAE: String?,
    @JsonField("vitamin_c") val vitaminC: String?,
    @JsonField("vitamin_e") val vitaminE: String?,
    @JsonField("sodium") val sodium: String?,
    @JsonField("zinc") val zincZn: String?,
    @JsonField("serving_weight_1") val servingWeight1: String?,
    @JsonField("serving_weight_2") val servingWeight2: String?,
    @JsonField("serving_weight_3") val servingWeight3: String?,
    @JsonField("unit_1") val unit1: String?,
    @JsonField("unit_2") val unit2: String?,
    @JsonField("unit_3") val unit3: String?,
    @JsonField("group_id") val groupId: Int
) {
    fun toFood(): Food {
        val amountsUnit = arrayListOf<Pair<Float, String?>>()
        val weightServing1 = servingWeight1
        val weightServing2 = servingWeight2
        val weightServing3 = servingWeight3
        val selectedAmountUnit: Pair<Float, String?>
        // A slot counts as grams when its weight or unit is null or the unit is "gram" or "g".
        if (weightServing1 == null || unit1 == null || unit1 == "gram" || unit1 == "g") {
            amountsUnit.add(Pair(1f, "g"))
            // Grams are listed as a 1 g unit, but the default selection is 100 g, a pair not in
            // the list.
            selectedAmountUnit = Pair(100f, "g")
        } else {
            // An unparsable weight falls back to 1 of the named unit.
            amountsUnit.add(Pair(weightServing1.toFloatOrNull() ?: 1f, unit1))
            selectedAmountUnit = amountsUnit.first()
        }
        if (weightServing2 == null || unit2 == null || unit2 == "gram" || unit2 == "g") {
            // Only the previous entry is checked, so "g" is added once per run of gram slots; e.g.
            // (g, cup, g) gives [(1, g), (x, cup), (1, g)].
            if (amountsUnit.last().second != "g") amountsUnit.add(Pair(1f, "g"))
        } else amountsUnit.add(Pair(weightServing2.toFloatOrNull() ?: 1f, unit2))
        if (weightServing3 == null || unit3 == null || unit3 == "gram" || unit3 == "g") {
            if (amountsUnit.last().second != "g") amountsUnit.add(Pair(1f, "g"))
        } else amountsUnit.add(Pair(weightServing3.toFloatOrNull() ?: 1f, unit3))

        // Missing or non-numeric nutrient strings become null, not zero.
        return Food(
            itemId = foodId,
            itemFoodId = id,
            itemName = name,
            groupId = groupId,
            calories = calories?.toFloatOrNull(),
            fat = fat?.toFloatOrNull(),
            protein = protein?.toFloatOrNull(),
            carb = carbohydrate?.toFloatOrNull(),
            fiber = fiber?.toFloatOrNull(),
            cholesterol = cholesterol?.toFloatOrNull(),
            calcium = calcium?.toFloatOrNull(),
            iron = ironFe?.toFloatOrNull(),
            potassium = potassiumK?.toFloatOrNull(),
            vitaminA = vitaminARAE?.toFloatOrNull(),
            vitaminC = vitaminC?.toFloatOrNull(),
            vitaminE = vitaminE?.toFloatOrNull(),
            sodium = sodium?.toFloatOrNull(),
            zinc = zincZn?.toFloatOrNull(),
            amountUnits = amountsUnit,
            selectedAmountUnit = selectedAmountUnit,
            isFavorite = false,
            image = null,
            quantity = 0
        )
    }
}
