package ui.addfood

/**
 * Which message the food list's empty state shows (EmptyStateCollector): the offer to create a
 * food, or the search's "nothing found".
 */
sealed interface WeightModeEvent

/** An open group with no foods: the offer to create one (emptyCreate). */
object ModeDefault : WeightModeEvent

/** A search that found nothing (emptySearch). */
object ModeCustom : WeightModeEvent
