package allergy

import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies

/**
 * Stores a user's food allergies in the foodAllergies text column of UserInfo: "none" for
 * UserFoodAllergies.None, otherwise the allergen ids joined by commas, e.g. "0,2" for lactose and
 * nut. An Allergens with an empty list is stored as "" and read back as such.
 */
object AllergyListConverter {
    private const val NONE = "none"

    fun allergiesToString(allergies: UserFoodAllergies): String = when (allergies) {
        is UserFoodAllergies.None -> NONE
        is UserFoodAllergies.Allergens -> allergies.allergens.joinToString(",") { it.id.toString() }
    }

    fun stringToAllergies(value: String): UserFoodAllergies {
        if (value == NONE) return UserFoodAllergies.None
        if (value.isEmpty()) return UserFoodAllergies.Allergens(emptyList())
        return UserFoodAllergies.Allergens(value.split(",").map { FoodAllergen(it.trim().toInt()) })
    }
}
