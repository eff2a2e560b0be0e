package app.addfood

/**
 * AddFoodFragment's injector: the fragment component AddFoodFragment asks for when it is
 * attached.
 */
interface AddFoodEntryPoint
