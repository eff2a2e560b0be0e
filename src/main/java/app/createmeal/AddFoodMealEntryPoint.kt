package app.createmeal

/**
 * AddFoodMealFragment's injector: the fragment component AddFoodMealFragment asks for when it is
 * attached.
 */
interface AddFoodMealEntryPoint
