package app.ui.editfood

/**
 * An action the meal editor hands its view model ([EditFoodViewModel.dispatch]).
 */
interface ChunkLoaderCallback

/** Save: writes the edited amounts back to the meal's logged foods. */
object MealFoodRepositories : ChunkLoaderCallback

/** Clears the saved flag a second after a save. */
object AppComponent : ChunkLoaderCallback
