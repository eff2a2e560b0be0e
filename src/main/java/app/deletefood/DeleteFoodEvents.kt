package app.deletefood

/**
 * What the delete screen sends its view model ([DeleteFoodViewModel.onEvent]).
 */
sealed interface AppComponent

/** Loads the selected meal's foods as the screen's rows. */
data object FoodConverters : AppComponent

/** "Select all": picks every listed food. */
data object SaveRecipeFoodsCoroutine : AppComponent

/** The user confirmed the delete: the picked foods are deleted from the meal. */
data object SaveWaterCoroutine : AppComponent
