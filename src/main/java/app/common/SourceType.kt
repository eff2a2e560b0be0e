package app.common

/**
 * Which rows a [app.selection.ui.SelectedFoodAdapter] list shows; it picks the row layout and
 * whether the list ends with an add row.
 */
sealed class SourceType

/** Meal rows with a selection flag and a delete button. */
object MealRows : SourceType()

/** Nutrient rows with amount and delete buttons. */
object NutrientRows : SourceType()

/** Compact rows with a round check, toggled by a tap on the row. */
object CompactRows : SourceType()

/** Product rows followed by an add-food row. */
object AuthContext : SourceType()

/** Product rows followed by a quick-add-meal row. */
object AmountEntry : SourceType()

/** Nutrient rows for selected items and meal rows for the others. */
object SelectableRows : SourceType()
