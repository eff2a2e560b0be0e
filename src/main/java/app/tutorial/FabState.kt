package app.tutorial

/**
 * A state of the add-food tutorial: the timed steps of the quick-add button on home
 * (tutorialstep.*) and the steps on the add-food screen.
 */
abstract class FabState

/** No tutorial is showing. */
object FabStateIdle : FabState()

/** The tutorial is finished or left; any running step sequence stops. */
object AddFoodEvents : FabState()

/** The search field is empty: the user is shown where to type. */
object EmptyState : FabState()

/** A search has results: the user is shown how to pick one. */
object ResultsState : FabState()

/** The confirm sheet is open. */
object DialogState : FabState()

/** The diary row of the food just added is highlighted. */
object HighlightDiary : FabState()

/** The tutorial could not go on (e.g. nothing could be loaded). */
object ErrorState : FabState()
