package app.createfood.callbacks

/**
 * CreateFoodOverviewFragment's injector: the fragment component CreateFoodOverviewFragment asks for when it is attached.
 */
interface CreateFoodOverviewComponent
