package ui.addfood

/**
 * The tab of the all-foods screen (AddFoodAllFragment): which list of food groups it shows.
 */
sealed interface ModeAll

/** The "all" tab, shown first: every group of foods; it needs no reload of its own. */
object AllDishesFilter : ModeAll

/** The "mix" tab: the foods of the group picked (loaded by the group's id). */
object ItemWithId : ModeAll

/** The "other" tab: the groups of the foods met before (their menus are paged in). */
object OtherDishesFilter : ModeAll
