package ui.addfood

/**
 * AddFoodAllFragment's injector: the fragment component AddFoodAllFragment asks for when it is
 * attached.
 */
interface AddFoodAllComponent
