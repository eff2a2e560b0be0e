package allergydata

/**
 * The local store of the user's food allergies that [food.allergy.FoodAllergiesRepository] is built
 * on. The repository reads nothing from it yet (its start-up launch is empty), so it has no members.
 */
class FoodAllergiesLocalDataSource
