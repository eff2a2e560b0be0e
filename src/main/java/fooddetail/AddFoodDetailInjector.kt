package fooddetail

/**
 * AddFoodDetailFragment's injector: the fragment component the food detail asks for when it is
 * attached.
 */
interface AddFoodDetailInjector
