package createfood

/**
 * CreateFoodFragment's injector: the fragment component CreateFoodFragment asks for when it is attached.
 */
interface CreateFoodFragmentInjector
