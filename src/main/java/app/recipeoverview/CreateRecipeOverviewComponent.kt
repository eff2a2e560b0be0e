package app.recipeoverview

/**
 * CreateRecipeOverviewFragment's injector: the fragment component CreateRecipeOverviewFragment asks for when it is attached.
 */
interface CreateRecipeOverviewComponent
