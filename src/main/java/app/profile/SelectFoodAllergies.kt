/*
 * Data holder for a food allergy selection of untyped Any value.
 */
package app.profile

data class SelectFoodAllergies(
    val foodAllergies: Any,
)
