package app.selection.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a row of the selection lists stands for; it decides which screen a tap opens and how the
 * amount is changed.
 */
sealed class SelectedFoodType : Parcelable

/** A single food, opened in the food detail screen. */
@Parcelize
object FoodItemType : SelectedFoodType()

/** A saved meal of several foods, opened in the meal editor. */
@Parcelize
object MealTag : SelectedFoodType()

/** A recipe, counted in servings ([amount]), opened in the recipe editor. */
@Parcelize
data class MealFoodSource(val amount: Float) : SelectedFoodType()

/** A row that opens nothing, e.g. a past meal of the diary. */
@Parcelize
object NoneTag : SelectedFoodType()
